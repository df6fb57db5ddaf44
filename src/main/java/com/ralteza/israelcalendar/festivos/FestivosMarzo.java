/*
 * Builds a page of dates from DiasFestivos.runFestivosMarzo, each date's text view opening a
 * dialog with that date's title, details and a Picasso image. A download button saves the
 * wallpaper named by mes18, and a note box is loaded from and saved to MyDatabaseHelper under key
 * 18. The listeners pass a date to Details by writing titulo, detalle and urlImage first and
 * calling it second. onResume sets the activity title from mes_3.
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

public class FestivosMarzo extends Fragment{
	
	public View view;
	private TextView fecha, contenido, festivo1, festivo2, title, description;
	private ImageView imageView;
	
	/**
	 * Filled by a date's listener and consumed by Details; they hold only the most recent tap.
	 */
	private String titulo, detalle, urlImage;

    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.festivos_03_marzo, container, false);
        // Clearing keeps Clickables matched one-to-one with festivos even when this fragment
        // builds its view a second time.
        Clickables.clear();

        final String urlWallpaper = getString(R.string.mes18);

        List<TemplateDate> festivos = DiasFestivos.runFestivosMarzo();

        for(int k=0; k<festivos.size(); k++){
            Clickables.add(view.findViewById(festivos.get(k).Dia));
        }

        // Depends on the earlier loop's order: the view at index i was found from
        // festivos.get(i).Dia, so both refer to the same date.
        for (int i=0; i<festivos.size(); i++){
            // Finals let each anonymous listener keep its own date rather than the last one in the
            // loop.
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

        ImageButton download = view.findViewById(R.id.download18);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the image at the mes18 URL into a folder named IMAGES and shows a long
                // toast.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

        Button guardar = view.findViewById(R.id.save);

        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
        Cursor cursor = myDB.readData(18);

        // Zero rows means no note under key 18 yet; otherwise column 1 of the first row is placed
        // in the box.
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
                // Writes under key 18, the key read above, so the note reloads next visit; the
                // text is trimmed and read at tap time.
                myDB2.addDate(18, Notes.getText().toString().trim());
            }
        });

        return view;
    	
    }
    
    public void Details(View view)
    {
    	final Dialog dialogo = new Dialog(getContext()); 
		// Android only accepts window feature requests before content is set, so this must stay
		// above setContentView.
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
		// Recomputed on each resume; mes_3 as A and titulo_festivos as B give "A (B)".
		final String title = getString(R.string.mes_3)+" ("+getString(R.string.titulo_festivos)+")";
        getActivity().setTitle(title);
    }
}
