/*
 * Checks that MainActivity starts on the first screen and that the menu has one entry per screen
 * in key order. Each entry must open the class named in SCREENS and leave the activity title equal
 * to the entry's text. SCREENS must match PANTALLAS in order, and the other tests loop over its
 * length to reach every key.
 */
package com.ralteza.israelcalendar;

import static org.junit.Assert.assertEquals;

import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The screens in key order, as the project's table names them. */
    static final String[] SCREENS = {
            "EspecialesDiciembreAnterior", "EspecialesEnero", "EspecialesFebrero", "EspecialesMarzo",
            "EspecialesAbril", "EspecialesMayo", "EspecialesJunio", "EspecialesJulio",
            "EspecialesAgosto", "EspecialesSeptiembre", "EspecialesOctubre", "EspecialesNoviembre",
            "EspecialesDiciembre", "EspecialesEneroSiguiente",
            "FestivosDiciembreAnterior", "FestivosEnero", "FestivosFebrero", "FestivosMarzo",
            "FestivosAbril", "FestivosMayo", "FestivosJunio", "FestivosJulio", "FestivosAgosto",
            "FestivosSeptiembre", "FestivosOctubre", "FestivosNoviembre", "FestivosDiciembre",
            "FestivosEneroSiguiente"};

    @Test
    public void startsOnTheFirstScreenAndTheMenuReachesEveryScreenUnderItsTitle() {
        MainActivity activity = AppDriver.start();
        assertEquals(SCREENS[0], AppDriver.shown(activity).getClass().getSimpleName());
        // The first screen carries the month-before name with the holidays heading, as
        // onCreateOptionsMenu names index 0.
        assertEquals("December 2024 (Holidays)", activity.getTitle().toString());

        Menu menu = AppDriver.menu(activity);
        assertEquals(SCREENS.length, menu.size());
        for (int key = 1; key <= SCREENS.length; key++) {
            String entry = menu.getItem(key - 1).getTitle().toString();
            assertEquals(entry, SCREENS[key - 1], AppDriver.open(activity, key).getClass().getSimpleName());
            // The menu text comes from MainActivity and the title from the screen's onResume, so
            // this check ties the two together.
            assertEquals(entry, activity.getTitle().toString());
        }
    }
}
