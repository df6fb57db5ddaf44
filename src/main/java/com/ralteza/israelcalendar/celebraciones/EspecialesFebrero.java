/*
 * Builds a month screen of special days from the list DiasEspeciales.runEspecialesFebrero returns,
 * where tapping a day opens a dialog with its title, text and image. The click listener stores the
 * tapped entry in fields that Details reads, so the writes must happen before that call. The
 * screen also offers a wallpaper download and a note that is read from and saved to
 * MyDatabaseHelper under key 3. onResume resets the activity title.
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

public class EspecialesFebrero extends Fragment {

    /**
     * Views for the day entries, index-aligned with the list they were looked up from.
     */
    private List<TextView> Clickables = new ArrayList<>();

    public View view;

    private TextView contenido;
    private TextView festivo1;
    private TextView festivo2;
    private TextView festivo3;
    private TextView title;
    private TextView description;
    private TextView fecha;
    private ImageView imageView;

    /**
     * Hold the entry last tapped; written by a click listener, read by Details.
     */
    private String titulo;
    private String detalle;
    private String urlImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.especiales_02_febrero, container, false);
        // Without this, a rebuilt view would append new views after stale ones and get(i) below
        // would reach the old layout.
        Clickables.clear();

        final String urlWallpaper = getString(R.string.mes3);

        List<TemplateDate> lst = DiasEspeciales.runEspecialesFebrero();
        for (int i = 0; i < lst.size(); i++) {
            // Every Dia must name a view in this layout, or a null lands here and
            // setOnClickListener fails.
            Clickables.add(view.findViewById(lst.get(i).Dia));
        }

        for (int i = 0; i < lst.size(); i++) {
            final String especialtitulo = lst.get(i).titulo;
            final String especialdetalle = lst.get(i).detalle;
            final String especialurl = lst.get(i).urlImage;
            Clickables.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set all three before Details, which takes its content only from these
                    // fields.
                    titulo = especialtitulo;
                    detalle = especialdetalle;
                    urlImage = especialurl;
                    Details(v);
                }
            });
        }

        ImageButton download = view.findViewById(R.id.download3);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL comes from R.string.mes3; the toast is shown right after the call
                // without checking its result.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

        Button buttonSave = view.findViewById(R.id.save);
        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper databaseNotes = new MyDatabaseHelper(getContext());
        Cursor cursor = databaseNotes.readData(3);


        // Only the first row's column 1 is used; an empty cursor keeps the layout's own text.
        if (cursor.getCount() != 0) {
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), EditText.BufferType.EDITABLE);
        }

        // Closed once the note is loaded; the save listener below opens its own helper per click.
        cursor.close();

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDatabaseHelper databaseNotes = new MyDatabaseHelper(getContext());
                // Same key 3 as the read, so the saved text is what the next view shows; leading
                // and trailing spaces are trimmed first.
                databaseNotes.addDate(3, Notes.getText().toString().trim());

            }
        });

        return view;
    }

    public void Details(View view) {
        // A fresh dialog each tap, so title, description and imageView are rebound to its widgets
        // every time.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title becomes month plus label in brackets, e.g. "A" and "B" give "A (B)", set again on
        // each resume.
        String mes_2 = getString(R.string.mes_2);
        String especiales = getString(R.string.titulo_especiales);

        String resm = mes_2 + " (" + especiales + ")";
        getActivity().setTitle(resm);
    }
}
