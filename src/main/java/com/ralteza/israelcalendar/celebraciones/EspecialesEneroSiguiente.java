/*
 * Shows a month's special days: onCreateView inflates the layout, attaches a details dialog to
 * each day view listed by DiasEspeciales.runEspecialesEneroSiguiente, wires a wallpaper download
 * and loads and saves a note kept under key 14 by MyDatabaseHelper. A tap copies that day's title,
 * text and image URL into shared fields, and Details then reads them into a new dialog. onResume
 * sets the activity title on every return.
 */
package com.ralteza.israelcalendar.celebraciones;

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

public class EspecialesEneroSiguiente extends Fragment {

    /**
     * Filled in the same order as the DiasEspeciales list, so entry i here is the view for entry i
     * there.
     */
    private List<TextView> Clickables = new ArrayList<>();

    public View view;

    private TextView contenido;
    private TextView festivo1;
    private TextView festivo2;
    private TextView title;
    private TextView description;
    private TextView fecha;
    private ImageView imageView;

    private String titulo;
    private String detalle;
    private String urlImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.especiales_13_enero_sig, container, false);
        // onCreateView can run again on the same fragment when its view is rebuilt; clearing drops
        // views of the old layout so the indexes below match this list.
        Clickables.clear();

        final String urlWallpaper = getString(R.string.mes14);

        List<TemplateDate> lst = DiasEspeciales.runEspecialesEneroSiguiente();
        for (int i = 0; i < lst.size(); i++) {
            // Dia is a view id in this layout; an id missing from it yields null here, and the
            // listener setup below would then throw.
            Clickables.add(view.findViewById(lst.get(i).Dia));
        }

        for (int i = 0; i < lst.size(); i++) {
            // Final copies give each listener its own entry's values.
            final String especialtitulo = lst.get(i).titulo;
            final String especialdetalle = lst.get(i).detalle;
            final String especialurl = lst.get(i).urlImage;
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

        ImageButton download = view.findViewById(R.id.download2);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the image at the R.string.mes14 URL into an "IMAGES" folder; the toast
                // follows at once, whatever the outcome.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

        Button buttonSave = view.findViewById(R.id.save);
        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper databaseNotes = new MyDatabaseHelper(getContext());
        Cursor cursor = databaseNotes.readData(14);


        // No rows leaves the field as laid out; otherwise column 1 of the first row becomes its
        // editable text.
        if (cursor.getCount() != 0) {
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), EditText.BufferType.EDITABLE);
        }

        cursor.close();

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDatabaseHelper databaseNotes = new MyDatabaseHelper(getContext());
                // Uses the same key 14 as the load above, so the note comes back next time;
                // trimming stores " milk " as "milk".
                databaseNotes.addDate(14, Notes.getText().toString().trim());

            }
        });

        return view;
    }

    public void Details(View view) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads in the background, so the dialog can appear before its image.
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reruns on every resume so the title is restored after another screen changed it; strings
        // "A" and "B" give "A (B)".
        String mes_siguiente = getString(R.string.mes_siguiente);
        String festivos = getString(R.string.titulo_festivos);

        String resm = mes_siguiente + " (" + festivos + ")";
        getActivity().setTitle(resm);
    }
    }
