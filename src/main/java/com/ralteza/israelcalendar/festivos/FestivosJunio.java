/*
 * Builds a page of dates from DiasFestivos.runFestivosJunio, where tapping a date opens a dialog
 * showing its title, description and an image fetched by Picasso. A button downloads the wallpaper
 * named by mes21, and a note box is read from and written to MyDatabaseHelper under key 21. Each
 * date listener sets titulo, detalle and urlImage and then calls Details, which uses those fields
 * to fill the dialog. onResume titles the activity using mes_6.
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

public class FestivosJunio extends Fragment{
	
	public View view;
	private TextView fecha, contenido, festivo1, festivo2, title, description;
	private ImageView imageView;
	
	/**
	 * Only the last tapped date's values live here; Details depends on them being set right before
	 * it runs.
	 */
	private String titulo, detalle, urlImage;

    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.festivos_06_junio, container, false);
        // Needed because the list outlives the view; a second inflation would leave old entries at
        // the front and misalign the indexes below.
        Clickables.clear();

        final String urlWallpaper = getString(R.string.mes21);

        List<TemplateDate> festivos = DiasFestivos.runFestivosJunio();

        for(int k=0; k<festivos.size(); k++){
            Clickables.add(view.findViewById(festivos.get(k).Dia));
        }

        // Clickables.get(i) is the view for festivos.get(i) since the loop above added them in the
        // same order, e.g. index 0 for the first date.
        for (int i=0; i<festivos.size(); i++){
            // Copied into finals so every listener captures its own date's strings.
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

        ImageButton download = view.findViewById(R.id.download21);

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wallpaper URL from mes21 is written into a folder named IMAGES, followed by
                // a long toast.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

        Button guardar = view.findViewById(R.id.save);

        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
        Cursor cursor = myDB.readData(21);

        // When nothing is stored under key 21 the box keeps its layout text; otherwise the first
        // row's column 1 fills it.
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
                // Matches the read key 21, so the saved note reloads next time; text is trimmed
                // and read when Save is tapped.
                myDB2.addDate(21, Notes.getText().toString().trim());
            }
        });

        return view;
    	
    }
    
    public void Details(View view)
    {
    	final Dialog dialogo = new Dialog(getContext()); 
		// Android requires this before setContentView, so the order of these calls matters.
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
		// Set again on each resume; with mes_6 as A and titulo_festivos as B the title reads "A
		// (B)".
		final String title = getString(R.string.mes_6)+" ("+getString(R.string.titulo_festivos)+")";
        getActivity().setTitle(title);
    }
}
