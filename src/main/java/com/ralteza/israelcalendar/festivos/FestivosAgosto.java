/*
 * Builds the August holidays screen from the August layout and the list from
 * DiasFestivos.runFestivosAgosto. It also wires a wallpaper download and a note that is loaded and
 * saved under key 23 through MyDatabaseHelper. Holiday taps would copy an entry's strings into
 * titulo, detalle and urlImage before Details reads them. That list is empty, so only the download
 * and notes controls do anything.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.ralteza.israelcalendar.MyDatabaseHelper;
import com.ralteza.israelcalendar.R;
import com.ralteza.israelcalendar.TemplateDate;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FestivosAgosto extends Fragment {

    private TextView festivo1;
    private TextView festivo2;
    private TextView fecha;
    private TextView contenido;
    private TextView title;
    private TextView description;
    public View view;
    private String titulo;
    private String detalle;
    private ImageView imageView;
    private String urlImage;

    /**
     * Holds the holiday views in list order, so the second loop's index i matches entry i.
     */
    private List<TextView> Clickables = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.festivos_08_agosto, container, false);
        // Emptied on each view creation so that views from an earlier view of this fragment cannot
        // sit at indices the loops below use.
        Clickables.clear();

        String urlWallpaper = getString(R.string.mes23);

        List<TemplateDate> hebrewDates = DiasFestivos.runFestivosAgosto();

        // With the empty August list, this loop and the next run zero times and no view gets a
        // handler.
        for (int i = 0; i < hebrewDates.size(); i++) {
            Clickables.add(view.findViewById(hebrewDates.get(i).Dia));
        }

        for (int i = 0; i < hebrewDates.size(); i++) {
            String finalTitulo = hebrewDates.get(i).titulo;
            String finalDetalle = hebrewDates.get(i).detalle;
            String finalUrlImage = hebrewDates.get(i).urlImage;
            // Captures the entry's own strings. The shared fields change only when the view is
            // tapped, just before Details reads them.
            Clickables.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    titulo = finalTitulo;
                    detalle = finalDetalle;
                    urlImage = finalUrlImage;
                    Details(v);
                }
            });
        }

        ImageButton imageButton = view.findViewById(R.id.download23);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

        Button saveButton = view.findViewById(R.id.save);
        EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
        // Loads the note stored under key 23. Only column 1 of the first row is used, and with no
        // rows the field keeps its layout text.
        Cursor cursor = myDB.readData(23);
        if(cursor.getCount() != 0){
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        // Closed right after the one read, since the note text has already been copied into the
        // EditText.
        cursor.close();

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // Writes the trimmed note under key 23, the same key the readData call above uses,
                // so the next view creation shows it.
                myDB.addDate(23, Notes.getText().toString().trim());
            }
        });

        return view;
    }

    public void Details(View view){
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);
        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // The dialog is shown without waiting, and Picasso fills the ImageView when the download
        // completes.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume(){
        super.onResume();

        // Builds the title as "<August name> (<holidays label>)" from string resources and sets it
        // on each resume, so returning here restores it.
        String mes_vigente = getString(R.string.mes_8) + " (" + getString(R.string.titulo_festivos) + ")";
        getActivity().setTitle(mes_vigente);
    }

}
