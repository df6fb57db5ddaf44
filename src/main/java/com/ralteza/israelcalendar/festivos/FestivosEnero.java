/*
 * Builds a page of dates supplied by DiasFestivos.runFestivosEnero, where tapping a date opens a
 * dialog with its title, text and picture. A button saves the wallpaper image from string resource
 * mes16, and a text box loads and saves a note through MyDatabaseHelper under key 16. Date
 * listeners hand their data to Details through shared fields written just before the call, and
 * onResume sets the host activity's title.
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

public class FestivosEnero extends Fragment{
	
	public View view;
	private TextView fecha, contenido, festivo1, festivo2, title, description;
	private ImageView imageView;
	
	/**
	 * Scratch values for Details, overwritten by whichever date was tapped last; Details takes no
	 * date argument and reads these instead.
	 */
	private String titulo, detalle, urlImage;

	private List<TextView> Clickables = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.festivos_01_enero, container, false);
		// onCreateView can run again on the same fragment instance, so without clearing, fresh
		// views would follow stale ones and index i below would reach the old views.
		Clickables.clear();

        String urlWallpaper = getString(R.string.mes16);

		List<TemplateDate> festivos = DiasFestivos.runFestivosEnero();
		
        for(int k=0; k<festivos.size(); k++){
			Clickables.add(view.findViewById(festivos.get(k).Dia));
        }
        
        // Relies on the previous loop adding views in list order: with three dates,
        // Clickables.get(1) is the view for festivos.get(1).
        for (int i=0; i<festivos.size(); i++){
             // Final per-iteration copies let each anonymous listener keep its own date's text.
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

        ImageButton download = view.findViewById(R.id.download16);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

		Button guardar = view.findViewById(R.id.save);

        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
        Cursor cursor = myDB.readData(16);

        // No rows means no saved note, so the box keeps its layout text; otherwise column 1 of the
        // first row fills it.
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
                // The box is read when Save is tapped, not when the page is built, and trimmed, so
                // "  note  " is saved as "note".
                myDB2.addDate(16, Notes.getText().toString().trim());
            }
        });


        return view;
	}
	
	public void Details(View view)
	{
		final Dialog dialogo = new Dialog(getContext()); 
		// Window features must be requested before content is set on Android, so this line has to
		// precede setContentView.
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
		String title = getString(R.string.mes_1)+" ("+getString(R.string.titulo_festivos)+")";  
        // Runs on every resume, so the title is set again whenever this page returns to the
        // foreground.
        getActivity().setTitle(title);
    }
}
