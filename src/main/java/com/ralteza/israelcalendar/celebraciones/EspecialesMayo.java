/*
 * Shows a screen of special days, where each day view named by DiasEspeciales.runEspecialesMayo
 * opens a dialog with that entry's title, detail and remote image. A button saves a wallpaper
 * image, and a notes box is loaded from and saved to MyDatabaseHelper under key 6. Click handlers
 * hand the chosen entry to Details through the shared titulo, detalle and urlImage fields, so
 * those must be set before Details runs.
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

public class EspecialesMayo extends Fragment {

    public View view;

    private TextView title, description;
    private TextView festivo1, festivo2, contenido, fecha;
    private ImageView imageView;
    private String titulo, detalle, urlImage;

    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.especiales_05_mayo, container, false);
        // Clickables is a field, so if the view is built again for this same fragment, the old
        // views would still be in it; clearing keeps index i pointing at views of the newly
        // inflated layout.
        Clickables.clear();
        String urlWallpaper = getString(R.string.mes6);

        List<TemplateDate> data = DiasEspeciales.runEspecialesMayo();


        for (int i = 0; i < data.size(); i++) {
            // Dia is used as a view id in this layout; with three entries, Clickables ends with
            // views at indexes 0, 1 and 2, matching data.
            Clickables.add(view.findViewById(data.get(i).Dia));

        }
        for (int i = 0; i < data.size(); i++) {
            // Final locals per iteration let each listener capture its own entry rather than the
            // loop index.
            final String especialtitulo = data.get(i).titulo;
            final String especialdetalle = data.get(i).detalle;
            final String especialurl = data.get(i).urlImage;

            Clickables.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Details reads only these shared fields, so the clicked entry must be stored
                    // here before it is called.
                    titulo = especialtitulo;
                    detalle = especialdetalle;
                    urlImage = especialurl;
                    Details(v);
                }
            });
        }

        ImageButton BDown6 = view.findViewById(R.id.download6);
        BDown6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                // The toast appears as soon as writeToDisk returns, without checking how the
                // download went.
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

        Button BSave = view.findViewById(R.id.save);
        final EditText Notes = view.findViewById(R.id.notas);
        MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(getContext());
        // Key 6 is also the key used by the save button below.
        Cursor cursor = myDatabaseHelper.readData(6);
        if(cursor.getCount() != 0) {
            // Only the first row is read, taking its second column as the note text; an empty
            // cursor leaves the box as the layout defines it.
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        cursor.close();

        BSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(getContext());
                // Trimmed, so a box holding only spaces is saved as an empty string.
                myDatabaseHelper.addDate(6, Notes.getText().toString().trim());
            }
        });

        return view;
    }

    public void Details(View v) {

        Dialog dialog = new Dialog(getContext());
        // Window features must be requested before setContentView or Android rejects the call.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);

        // Picasso loads in the background, so the dialog may show before the image fills in.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set title bar
        String name = getString(R.string.mes_5) + " (" + getString(R.string.titulo_especiales) + ")";
        getActivity().setTitle(name);

    }
}
