/*
 * Builds one month's screen of special days from the entries that
 * DiasEspeciales.runEspecialesAgosto returns. Each entry's Dia view opens a dialog that shows its
 * title, detail and image. A button downloads the month wallpaper. A note box is filled from
 * MyDatabaseHelper under key 9 and saved back under the same key. Day listeners share state with
 * Details through titulo, detalle and urlImage: they must set all three before calling it, since
 * Details reads only the fields. onResume titles the activity with the month name plus the
 * specials caption in brackets.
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

public class EspecialesAgosto extends Fragment {

    /**
     * The view this screen inflated last.
     */
    public View view;

    /**
     * Holds the day views in entry order; the second loop in onCreateView relies on position i
     * matching entry i.
     */
    private List<TextView> Clickables = new ArrayList<>();

    private TextView fecha ;
    private TextView festivo1 ;
    private TextView festivo2 ;
    private TextView contenido ;
    private TextView title ;
    private ImageView imageView;
    private TextView description ;
    /**
     * Last tapped title; set in a day listener and read by Details right after.
     */
    private String titulo;
    private String detalle;
    private String urlImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view =  inflater.inflate( R.layout.especiales_08_agosto, container, false );
        // Cleared because the fragment may inflate a new view later; leftover entries would shift
        // indexes, and the listeners would land on views no longer shown.
        Clickables.clear();

        final String urlWallpaper = getString( R.string.mes9 );

        List<TemplateDate> EspecialesList = DiasEspeciales.runEspecialesAgosto();

        // findViewById is given each entry's Dia id; an id missing from this layout yields null
        // and makes the listener setup below fail.
        for (int i=0; i<EspecialesList.size(); i++) {Clickables.add(view.findViewById(EspecialesList.get(i).Dia));}
        for (int i=0; i<EspecialesList.size(); i++) {

            // Captured per iteration so each listener shows its own entry and not the values from
            // the last pass.
            final String especialtitulo = EspecialesList.get(i).titulo;
            final String especialdetalle = EspecialesList.get(i).detalle;
            final String especialurl = EspecialesList.get(i).urlImage;

            Clickables.get(i).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            titulo       = especialtitulo;
                            detalle      = especialdetalle;
                            urlImage     = especialurl;

                            Details(v);
                        }
                    }
            );
        }

        ImageButton buttonDownload = view.findViewById(R.id.download9);
        buttonDownload.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Uses the month's string resource as the source to download, storing the
                        // result under the folder name IMAGES.
                        AltexImageDownloader.writeToDisk(
                                getContext(),urlWallpaper,"IMAGES");
                        Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                    }
                }
        );

        Button buttonSave = view.findViewById(R.id.save);
        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDb = new MyDatabaseHelper(getContext());
        // Key 9 links this screen's note for both reading and saving.
        Cursor res = myDb.readData( 9 );
        if ( res.getCount()!=0 ) {
            res.moveToPosition( 0 );
            // Column index 1 of the first row is the note text; an empty cursor leaves the box
            // untouched.
            Notes.setText( res.getString( 1 ), TextView.BufferType.EDITABLE );
        }
        // The cursor is released as soon as the note is copied into the box.
        res.close();

        buttonSave.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is trimmed before saving, so blank input is stored as an empty
                        // string.
                        String notas = Notes.getText().toString().trim();
                        MyDatabaseHelper myDb = new MyDatabaseHelper(getContext());
                        myDb.addDate( 9,notas );
                    }
                }
        );

        return view;
    }

    public void Details (View view) {

        final Dialog dialog = new Dialog(getContext());
        // Requested before setContentView, which Android needs for window features to take effect.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // The image arrives asynchronously from Picasso, so the text may show before the picture
        // does.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        String mes = getString( R.string.mes_8 ) + " (" + getString( R.string.titulo_especiales ) + ")";
        getActivity().setTitle(mes);
    }
}
