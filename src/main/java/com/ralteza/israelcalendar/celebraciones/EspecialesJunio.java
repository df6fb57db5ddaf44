/*
 * Presents special days of a month taken from DiasEspeciales.runEspecialesJunio, each clickable to
 * open a dialog showing its title, description and image. Clicks pass data by writing titulo,
 * detalle and urlImage before calling Details, which reads them. Alongside, a button downloads the
 * month's wallpaper and a note field is loaded from and saved to MyDatabaseHelper under key 7.
 * onResume refreshes the activity title.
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

public class EspecialesJunio extends Fragment {

    /**
     * Day views in list order, so get(i) matches lst.get(i).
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
     * Entry last tapped; set just before Details uses them.
     */
    private String titulo;
    private String detalle;
    private String urlImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.especiales_06_junio, container, false);
        // onCreateView may run more than once per instance; clearing keeps Clickables matched to
        // the new layout instead of holding old views first.
        Clickables.clear();

        festivo1 = view.findViewById(R.id.Dia17);

        final String urlWallpaper = getString(R.string.mes7);

        List<TemplateDate> lst = DiasEspeciales.runEspecialesJunio();
        for (int i = 0; i < lst.size(); i++) {
            // Precondition: every Dia is an id in this layout; otherwise null is added and
            // setOnClickListener below throws.
            Clickables.add(view.findViewById(lst.get(i).Dia));
        }

        for (int i = 0; i < lst.size(); i++) {
            final String especialtitulo = lst.get(i).titulo;
            final String especialdetalle = lst.get(i).detalle;
            final String especialurl = lst.get(i).urlImage;
            // Final per-iteration copies keep each listener tied to its own entry.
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

        ImageButton download = view.findViewById(R.id.download7);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the image from the R.string.mes7 URL into "IMAGES"; the toast follows
                // straight away, with no result check.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });



        Button buttonSave = view.findViewById(R.id.save);
        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper databaseNotes = new MyDatabaseHelper(getContext());
        Cursor cursor = databaseNotes.readData(7);


        // With no rows the field keeps its layout text; otherwise the first row's column 1 is
        // loaded as editable text.
        if (cursor.getCount() != 0) {
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), EditText.BufferType.EDITABLE);
        }

        // Closed right after the single read; saving does not reuse it.
        cursor.close();

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDatabaseHelper databaseNotes = new MyDatabaseHelper(getContext());
                // Saves under key 7, matching readData(7), after trimming, so " a b " is stored as
                // "a b".
                databaseNotes.addDate(7, Notes.getText().toString().trim());

            }
        });
        return view;
    }

    public void Details(View view) {
        // A new dialog each time, so the title, description and imageView fields point at its
        // widgets.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // The image arrives asynchronously and may show after the dialog.
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume; "A" and "B" become "A (B)".
        String mes_6 = getString(R.string.mes_6);
        String especiales = getString(R.string.titulo_especiales);

        String resm = mes_6 + " (" + especiales + ")";
        getActivity().setTitle(resm);
    }
    }
