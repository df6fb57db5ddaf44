/*
 * Shows the November holidays screen: each holiday from DiasFestivos.runFestivosNoviembre is bound
 * to a view whose click opens a details dialog, a button downloads a wallpaper, and a note is
 * loaded and saved under key 26. A click copies its entry's title, detail and image URL into the
 * shared fields titulo, detalle and urlImage, then calls Details, which reads them back, so those
 * fields always hold the last clicked entry. onResume sets the activity title.
 */
package com.ralteza.israelcalendar.festivos;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.ralteza.israelcalendar.MyDatabaseHelper;
import com.ralteza.israelcalendar.R;
import com.ralteza.israelcalendar.TemplateDate;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FestivosNoviembre extends Fragment {

    /**
     * This holds the layout this screen inflated last.
     */
    public View view;

    private TextView festivo1;
    private TextView festivo2;
    private TextView title;
    private TextView description;
    private String titulo;
    private String detalle;
    private String urlImage;
    private ImageView imageView;
    private TextView fecha;
    private TextView contenido;


    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.festivos_11_noviembre, container, false);
        // This list is a field that outlives the view, so without clearing it a second
        // onCreateView would append after the old views and get(i) would wire listeners onto the
        // discarded layout.
        Clickables.clear();


        /*FECHAS FESTIVOS
        **************************************************************************************/

        final String url = getString(R.string.mes26);

        List<TemplateDate> festivo = DiasFestivos.runFestivosNoviembre();

        // Each entry's Dia is used as a view id, so index i here matches entry i; an id missing
        // from this layout gives null and the listener call below throws.
        for (int i = 0; i < festivo.size(); i++) Clickables.add(view.findViewById(festivo.get(i).Dia));

        for (int i = 0; i < festivo.size(); i++) {
                // Final copies give each anonymous listener its own entry's values, since the
                // changing loop index itself cannot be captured.
                final String especialtitulo = festivo.get(i).titulo;
                final String especialdetalle = festivo.get(i).detalle;
                final String especialurl = festivo.get(i).urlImage;

                Clickables.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        titulo = especialtitulo;
                        detalle = especialdetalle;
                        urlImage = especialurl;


                        Details(v);
                    }
                });
            }




        /*WALLPAPER DOWNLOAD
        **************************************************************************************/
        ImageButton wallpaper = view.findViewById(R.id.download26);
        wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the string from R.string.mes26 as the image URL with IMAGES as the target
                // name; the toast is shown right after this call.
                AltexImageDownloader.writeToDisk(getContext(), url, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });


        /*ENTRADA DE NOTAS
        **************************************************************************************/
        Button buttonSave = view.findViewById(R.id.save);
        EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
        // Key 26 is also used by the save button below; both must change together or a saved note
        // will not reload here.
        Cursor cursor = myDB.readData(26);

        // With no row the note keeps the layout's text; otherwise column 1 of the first row is
        // placed as editable text.
        if(cursor.getCount() != 0){
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);

        }
        cursor.close();


        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // Trimming saves "  hola  " as "hola", and a note of only spaces as an empty
                // string.
                myDB.addDate(26, Notes.getText().toString().trim());

            }
        });



        return view;
    }


    /*IMPLEMENTACIÓN DIÁLOGO DE DETALLES FEST/EVENTOS
    **************************************************************************************/
    public void Details(View v) {
        Dialog dialog = new Dialog(getContext());
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);


        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads asynchronously, so the dialog opens at once and the image appears once
        // fetched.
        Picasso.get().load(urlImage).into(imageView);


        dialog.show();
    }

    /*CAMBIO TITULO DE ACTIVIDAD
    **************************************************************************************/
    @Override
    public void onResume() {
        super.onResume();

        String titulo = getString(R.string.mes_11);
        String subtitulo = getString(R.string.titulo_festivos);

        // With month text "A" and subtitle "B" this yields "A (B)"; running in onResume reapplies
        // it whenever this fragment returns to the foreground.
        String resultado = titulo + " (" + subtitulo + ")";

        getActivity().setTitle(resultado);

    }


 }
