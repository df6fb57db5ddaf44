/*
 * Shows one of 28 month screens at a time and switches between them from the options menu. A menu
 * item's id is the screen's index in PANTALLAS, one less than its key, so onOptionsItemSelected
 * passes that id straight to mostrar. The menu titles built here must match the titles each screen
 * sets for itself.
 */
package com.ralteza.israelcalendar;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralteza.israelcalendar.celebraciones.*;
import com.ralteza.israelcalendar.festivos.*;

/**
 * Shows one month screen at a time; the action bar's menu lists all 28 in key order, and each
 * screen sets the title in its onResume.
 */
public class MainActivity extends FragmentActivity {

    /** The screens in key order: entry i has key i + 1. */
    private static final Class<?>[] PANTALLAS = {
            EspecialesDiciembreAnterior.class, EspecialesEnero.class, EspecialesFebrero.class,
            EspecialesMarzo.class, EspecialesAbril.class, EspecialesMayo.class, EspecialesJunio.class,
            EspecialesJulio.class, EspecialesAgosto.class, EspecialesSeptiembre.class,
            EspecialesOctubre.class, EspecialesNoviembre.class, EspecialesDiciembre.class,
            EspecialesEneroSiguiente.class,
            FestivosDiciembreAnterior.class, FestivosEnero.class, FestivosFebrero.class,
            FestivosMarzo.class, FestivosAbril.class, FestivosMayo.class, FestivosJunio.class,
            FestivosJulio.class, FestivosAgosto.class, FestivosSeptiembre.class,
            FestivosOctubre.class, FestivosNoviembre.class, FestivosDiciembre.class,
            FestivosEneroSiguiente.class};

    /**
     * Month names for either half of PANTALLAS: index 0 is the month before the year, 1 to 12 the
     * year's months and 13 the month after.
     */
    private static final int[] MESES = {
            R.string.mes_anterior, R.string.mes_1, R.string.mes_2, R.string.mes_3, R.string.mes_4,
            R.string.mes_5, R.string.mes_6, R.string.mes_7, R.string.mes_8, R.string.mes_9,
            R.string.mes_10, R.string.mes_11, R.string.mes_12, R.string.mes_siguiente};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a first start, because on recreation the fragment manager restores the screen
        // already shown.
        if (savedInstanceState == null) {
            mostrar(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < PANTALLAS.length; i++) {
            // Named as the screen titles itself: the first and last special-days screens carry
            // the holidays heading.
            int mes = i % MESES.length;
            // For example, i = 5 gives mes 5 and the special-days heading, while i = 13 (mes 13)
            // and i = 15 (mes 1) both get the holidays heading.
            boolean festivos = i >= MESES.length || mes == 0 || mes == MESES.length - 1;
            String titulo = getString(MESES[mes]) + " ("
                    + getString(festivos ? R.string.titulo_festivos : R.string.titulo_especiales) + ")";
            menu.add(Menu.NONE, i, i, titulo);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        mostrar(item.getItemId());
        return true;
    }

    @SuppressWarnings("unchecked")
    private void mostrar(int pantalla) {
        // The cast is unchecked because PANTALLAS holds Class<?>, so every entry must be a
        // Fragment subclass. The commit is asynchronous, so the new screen is attached only when
        // the main thread next runs its queue.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contenedor, (Class<? extends Fragment>) PANTALLAS[pantalla], null)
                .commit();
    }
}
