/*
 * Handles a month's special-days page: the list from DiasEspeciales.runEspecialesMarzo supplies
 * view ids, titles, texts and image URLs, and each day view gets a listener that stores its entry
 * in fields and calls Details to show a dialog. The page also downloads a wallpaper and keeps a
 * note, read at creation and saved on demand under key 4 through MyDatabaseHelper. onResume sets
 * the activity title.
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

public class EspecialesMarzo extends Fragment {

    /**
     * Same order as the DiasEspeciales list, so the two are indexed together.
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

    /**
     * Last tapped entry, the only source Details reads from.
     */
    private String titulo;
    private String detalle;
    private String urlImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.especiales_03_marzo, container, false);
        // Clearing matters when the view is recreated on this instance: leftover views would
        // misalign get(i) below.
        Clickables.clear();


        final String urlWallpaper = getString(R.string.mes4);

        List<TemplateDate> lst = DiasEspeciales.runEspecialesMarzo();
        for (int i = 0; i < lst.size(); i++) {
            // The Dia id must exist in this layout; a missing one adds null and the following loop
            // throws.
            Clickables.add(view.findViewById(lst.get(i).Dia));
        }

        for (int i = 0; i < lst.size(); i++) {
            final String especialtitulo = lst.get(i).titulo;
            final String especialdetalle = lst.get(i).detalle;
            final String especialurl = lst.get(i).urlImage;
            // Captures final copies so each day's listener shows that day.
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

        ImageButton download = view.findViewById(R.id.download4);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads the R.string.mes4 image into "IMAGES"; the toast is shown immediately,
                // whatever happens.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

        Button buttonSave = view.findViewById(R.id.save);
        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper databaseNotes = new MyDatabaseHelper(getContext());
        Cursor cursor = databaseNotes.readData(4);


        // Reads column 1 of the first row only when the cursor has one; otherwise the field is
        // left unchanged.
        if (cursor.getCount() != 0) {
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), EditText.BufferType.EDITABLE);
        }

        cursor.close();

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDatabaseHelper databaseNotes = new MyDatabaseHelper(getContext());
                // Key 4 matches readData(4), so the trimmed note, " z " saved as "z", shows next
                // time.
                databaseNotes.addDate(4, Notes.getText().toString().trim());

            }
        });



        return view;
    }

    public void Details(View view) {
        // Every tap creates a separate dialog and rebinds the view fields to it.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads the image in the background, so it may appear after the dialog does.
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume as "month (label)", e.g. "A" and "B" give "A (B)".
        String mes_3 = getString(R.string.mes_3);
        String especiales = getString(R.string.titulo_especiales);

        String resm = mes_3 + " (" + especiales + ")";
        getActivity().setTitle(resm);
    }
    }
