/*
 * Runs a special-days screen for one month: every day listed by DiasEspeciales.runEspecialesJulio
 * gets a click listener that fills shared fields and opens a details dialog through Details. A
 * download button saves the month's wallpaper and a text field shows and saves a note under key 8
 * in MyDatabaseHelper. The note is read once in onCreateView and written only when the save button
 * is pressed. onResume puts the month name and label in the activity title.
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

public class EspecialesJulio extends Fragment {

    /**
     * Index i holds the view for entry i of the DiasEspeciales list.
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
     * Shared with Details: the listener fills these, then Details displays them.
     */
    private String titulo;
    private String detalle;
    private String urlImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.especiales_07_julio, container, false);
        // Needed because onCreateView may run again on this instance; stale views would shift the
        // indexes used below.
        Clickables.clear();

        final String urlWallpaper = getString(R.string.mes8);

        List<TemplateDate> lst = DiasEspeciales.runEspecialesJulio();
        for (int i = 0; i < lst.size(); i++) {
            // Each Dia is a view id; if the layout lacks it, the null added here makes the
            // listener loop throw.
            Clickables.add(view.findViewById(lst.get(i).Dia));
        }

        for (int i = 0; i < lst.size(); i++) {
            final String especialtitulo = lst.get(i).titulo;
            final String especialdetalle = lst.get(i).detalle;
            final String especialurl = lst.get(i).urlImage;
            // Each listener captures its own final copies, so a tap shows its own day and not the
            // last entry.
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

        ImageButton download = view.findViewById(R.id.download8);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the image at the R.string.mes8 URL into "IMAGES"; the toast does not wait
                // for or check the result.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

        Button buttonSave = view.findViewById(R.id.save);
        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper databaseNotes = new MyDatabaseHelper(getContext());
        Cursor cursor = databaseNotes.readData(8);


        // A note exists only if the cursor has a row; its column 1 fills the field, otherwise the
        // field stays as laid out.
        if (cursor.getCount() != 0) {
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), EditText.BufferType.EDITABLE);
        }

        cursor.close();

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDatabaseHelper databaseNotes = new MyDatabaseHelper(getContext());
                // Stores the trimmed text under key 8, the key the load reads, so " x " comes back
                // as "x".
                databaseNotes.addDate(8, Notes.getText().toString().trim());

            }
        });


        return view;

    }

    public void Details(View view) {
        // Built anew for every tap, rebinding the view fields to this dialog.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso fills the image asynchronously, possibly after the dialog is already showing.
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the title is rebuilt as "month (label)"; "A" and "B" give "A (B)".
        String mes_7 = getString(R.string.mes_7);
        String especiales = getString(R.string.titulo_especiales);

        String resm = mes_7 + " (" + especiales + ")";
        getActivity().setTitle(resm);
    }
    }
