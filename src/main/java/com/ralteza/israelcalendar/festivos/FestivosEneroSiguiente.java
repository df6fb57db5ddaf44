/*
 * Builds a page of dates supplied by DiasFestivos.runFestivosEneroSiguiente, each bound to a text
 * view that opens a detail dialog when tapped. A button stores the wallpaper at the mes28 URL, and
 * a note box is filled from and saved to MyDatabaseHelper under key 28. Every date listener fills
 * titulo, detalle and urlImage and then calls Details, so those fields hold the tapped date while
 * the dialog is built. onResume titles the activity from mes_siguiente.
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

public class FestivosEneroSiguiente extends Fragment{
	
	/**
	 * This field holds the view this screen inflated most recently.
	 */
	public View view;
	private TextView fecha, contenido, festivo1, festivo2, title, description;
	private ImageView imageView;
	
	/**
	 * Hand-off slots between the date listeners and Details; only the most recent tap's values are
	 * kept.
	 */
	private String titulo, detalle, urlImage;

    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.festivos_13_enero_sig, container, false);
        // Emptied first because the list is a field and survives view recreation; leftovers would
        // shift the indexes used when listeners are attached.
        Clickables.clear();

        final String urlWallpaper = getString(R.string.mes28);

        List<TemplateDate> festivos = DiasFestivos.runFestivosEneroSiguiente();

        for(int k=0; k<festivos.size(); k++){
            Clickables.add(view.findViewById(festivos.get(k).Dia));
        }

        // Listener i goes to Clickables.get(i), which matches festivos.get(i) only because both
        // loops walk the list in the same order.
        for (int i=0; i<festivos.size(); i++){
            // Captured as finals so every listener remembers its own date instead of reading the
            // list later.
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

        ImageButton download = view.findViewById(R.id.download28);

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Downloads the image at the mes28 URL into a folder named IMAGES, then confirms
                // with a long toast.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });


        Button guardar = view.findViewById(R.id.save);

        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
        Cursor cursor = myDB.readData(28);

        // A zero count means nothing has been stored under key 28 yet; reading column 1 only after
        // moving to row 0 keeps the cursor on a real row.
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
                // Uses the same key 28 as the read above, so a saved note reappears the next time
                // the page is built; text is trimmed first.
                myDB2.addDate(28, Notes.getText().toString().trim());
            }
        });
		
		return view;
    }
    
    public void Details(View view)
    {
		final Dialog dialogo = new Dialog(getContext()); 
		// Must come before setContentView, since Android rejects window feature requests once
		// content is set.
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
		// If mes_siguiente is A and titulo_festivos is B, the title becomes "A (B)".
		final String title = getString(R.string.mes_siguiente)+" ("+getString(R.string.titulo_festivos)+")";
        getActivity().setTitle(title);
    }
}
