/*
 * Builds a page of dates from DiasFestivos.runFestivosFebrero, where tapping a date shows a dialog
 * with that date's title, details and an image loaded by Picasso. It also offers a download of the
 * wallpaper named by mes17 and keeps a note per page in MyDatabaseHelper under key 17. The date
 * listeners write titulo, detalle and urlImage and then call Details, which reads them back, so
 * the write must come first. onResume sets the activity title from mes_2.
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

public class FestivosFebrero extends Fragment{

    public View view;
    private TextView fecha, contenido, festivo1, festivo2, festivo3, title, description;
    private ImageView imageView;
    
    /**
     * Written by a date's listener and read by Details straight after; they always reflect the
     * last date tapped.
     */
    private String titulo, detalle, urlImage;

    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.festivos_02_febrero, container, false);
        // Clickables is a field, so a rebuilt view would otherwise append to old entries and the
        // index pairing below would break.
        Clickables.clear();

        String urlWallpaper = getString(R.string.mes17);

        List<TemplateDate> festivos = DiasFestivos.runFestivosFebrero();
        
        
        for(int k=0; k<festivos.size(); k++){
            Clickables.add(view.findViewById(festivos.get(k).Dia));
        }
        
        // Index i ties each date to the view added for it above; e.g. the fourth TemplateDate gets
        // the listener on Clickables.get(3).
        for (int i=0; i<festivos.size(); i++){
             // Per-iteration final copies, needed so each anonymous class captures one date's
             // values.
             final String especialtitulo = festivos.get(i).titulo; 
             final String especialdetalle = festivos.get(i).detalle; 
             final String especialurl = festivos.get(i).urlImage; 
             Clickables.get(i).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
            	   titulo = especialtitulo;
            	   detalle = especialdetalle;
            	   urlImage = especialurl;
            	   Details(view);
               }
             });
        }

        ImageButton download = view.findViewById(R.id.download17);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // urlWallpaper was read once when the view was built; each tap writes that image
                // into a folder named IMAGES and shows a long toast.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

        Button guardar = view.findViewById(R.id.save);

        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
        Cursor cursor = myDB.readData(17);

        // Skips the fill when the cursor is empty, so a first visit shows the layout's default
        // text; the cursor is closed either way.
        if(cursor.getCount() != 0) {
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        cursor.close();

        guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                MyDatabaseHelper myDB2 = new MyDatabaseHelper(getContext());
                // The same key 17 is used as for reading, so the note comes back on the next
                // visit; surrounding spaces are trimmed.
                myDB2.addDate(17, Notes.getText().toString().trim());
            }
        });
    	
    	return view;
    }
    
    public void Details(View view)
    {
    	final Dialog dialogo = new Dialog(getContext()); 
		// Android needs window features requested before setContentView, so this order must be
		// kept.
		dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		dialogo.setContentView(R.layout.descriptions);
		title = dialogo.findViewById(R.id.text_title);
		description = dialogo.findViewById(R.id.text_descripction);
		imageView = dialogo.findViewById(R.id.image_card);
		title.setText(titulo);
		description.setText(detalle);
		Picasso.get().load(urlImage).into(imageView);
		dialogo.show();
    }

	@Override
    public void onResume() {
        super.onResume();
		// Rebuilt on every resume, so the title is set again whenever this page comes back.
		final String title = getString(R.string.mes_2)+" ("+getString(R.string.titulo_festivos)+")";
        getActivity().setTitle(title);
    }
}
