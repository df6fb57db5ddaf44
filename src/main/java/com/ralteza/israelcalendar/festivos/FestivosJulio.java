/*
 * Builds a page of dates from DiasFestivos.runFestivosJulio, each bound to a text view that opens
 * a details dialog with a Picasso-loaded image. A download button stores the wallpaper named by
 * mes22, and a note box is loaded from and saved to MyDatabaseHelper under key 22. Date data
 * reaches Details through the titulo, detalle and urlImage fields, which each listener writes just
 * before calling it. onResume names the activity with mes_7 and the section title.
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

public class FestivosJulio extends Fragment{
	
	public View view;
	private TextView fecha, contenido, festivo1, festivo2, title, description;
	private ImageView imageView;
	
	/**
	 * Shared between the date listeners and Details: a listener fills them, Details reads them, so
	 * a tap always shows that tap's date.
	 */
	private String titulo, detalle, urlImage;

    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.festivos_07_julio, container, false);
        // The fragment can inflate its view more than once; clearing keeps Clickables the same
        // length as festivos so index i stays aligned.
        Clickables.clear();

        final String urlWallpaper = getString(R.string.mes22);

        List<TemplateDate> festivos = DiasFestivos.runFestivosJulio();

        for(int k=0; k<festivos.size(); k++){
            Clickables.add(view.findViewById(festivos.get(k).Dia));
        }

        // Works only because Clickables was filled in festivos order: with five dates, index 4
        // pairs the last date with the last view.
        for (int i=0; i<festivos.size(); i++){
            // Final locals give each listener its own copy of the date's strings.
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

        ImageButton download = view.findViewById(R.id.download22);

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the image at the mes22 URL into a folder named IMAGES, then shows a long
                // toast.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });


        Button guardar = view.findViewById(R.id.save);

        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
        Cursor cursor = myDB.readData(22);

        // An empty cursor means no note under key 22 yet, so the box is left as laid out;
        // otherwise column 1 of row 0 fills it.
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
                // Saved with key 22, the same key read above; the text is taken at tap time and
                // trimmed, so "  hi " becomes "hi".
                myDB2.addDate(22, Notes.getText().toString().trim());
            }
        });

        return view;
    	
    }
    
    public void Details(View view)
    {
    	final Dialog dialogo = new Dialog(getContext()); 
		// Feature requests have to precede setContentView on Android, so these two lines cannot
		// swap.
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
		// With mes_7 as A and titulo_festivos as B this yields "A (B)"; it runs on every resume.
		final String title = getString(R.string.mes_7)+" ("+getString(R.string.titulo_festivos)+")";
        getActivity().setTitle(title);
    }
}
