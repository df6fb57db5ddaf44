/*
 * Builds one month's screen of special days from the entries that
 * DiasEspeciales.runEspecialesEnero returns. Each entry's Dia view opens a dialog with that
 * entry's title, detail and image. A button downloads the month wallpaper, and a note box reads
 * and saves text through MyDatabaseHelper under key 2. A tap first writes the entry into the
 * fields titulo, detalle and urlImage and then calls Details, which takes everything from those
 * fields, so the order matters. onResume sets the activity title to the month name and the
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

public class EspecialesEnero extends Fragment {

    /**
     * The view this screen inflated last.
     */
    public View view;

    /**
     * Day views in the same order as the entries, letting index i stand for entry i in both loops.
     */
    private List<TextView> Clickables = new ArrayList<>();

    private TextView fecha ;
    private TextView festivo1 ;
    private TextView festivo2 ;
    private TextView festivo3 ;
    private TextView festivo4 ;
    private TextView contenido ;
    private TextView title ;
    private ImageView imageView;
    private TextView description ;
    /**
     * Written by the day listener for the tapped entry and read by Details straight after.
     */
    private String titulo;
    private String detalle;
    private String urlImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view =  inflater.inflate( R.layout.especiales_01_enero, container, false );
        // Emptied on each inflation: the list is a field and outlives the view, so without this
        // the second loop would bind listeners to views from an earlier layout.
        Clickables.clear();

        final String urlWallpaper = getString( R.string.mes2 );

        List<TemplateDate> EspecialesList = DiasEspeciales.runEspecialesEnero();

        // Each Dia must be an id in this layout; a null result would make setOnClickListener below
        // throw.
        for (int i=0; i<EspecialesList.size(); i++) {Clickables.add(view.findViewById(EspecialesList.get(i).Dia));}
        for (int i=0; i<EspecialesList.size(); i++) {

            // Each listener captures its own final copies, so taps show their own entry and not
            // the last one.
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
        ImageButton buttonDownload = view.findViewById(R.id.download2);
        buttonDownload.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The month's string resource is used as the download source, with files
                        // saved under the folder name IMAGES.
                        AltexImageDownloader.writeToDisk(
                                getContext(),urlWallpaper,"IMAGES");
                        Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                    }
                }
        );

        Button buttonSave = view.findViewById(R.id.save);
        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDb = new MyDatabaseHelper(getContext());
        // Key 2 ties the stored note to this screen for reading and saving.
        Cursor res = myDb.readData( 2 );
        if ( res.getCount()!=0 ) {
            res.moveToPosition( 0 );
            // The first row's column index 1 supplies the note; with no rows the box keeps its
            // layout text.
            Notes.setText( res.getString( 1 ), TextView.BufferType.EDITABLE );
        }
        // Closed once the text is set, because nothing reads the cursor afterwards.
        res.close();

        buttonSave.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Spaces at either end are dropped before saving, so blank input becomes
                        // an empty string.
                        String notas = Notes.getText().toString().trim();
                        MyDatabaseHelper myDb = new MyDatabaseHelper(getContext());
                        myDb.addDate( 2,notas );
                    }
                }
        );

        return view;
    }

    public void Details (View view) {

        final Dialog dialog = new Dialog(getContext());
        // Called before setContentView, since Android rejects window features requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads asynchronously, so the dialog's text can show before its image arrives.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Composed as month name, a space, and the specials caption in parentheses.
        String mes = getString( R.string.mes_1 ) + " (" + getString( R.string.titulo_especiales ) + ")";
        getActivity().setTitle(mes);
    }
}
