/*
 * Checks, for each of the 28 screens, that every day in its table opens a dialog with that day's
 * title and detail and asks Picasso for its image. The second test repeats the taps after the same
 * screen instance has made its view again. Day lists are read from the table classes by
 * reflection, and failures name the screen and the day.
 */
package com.ralteza.israelcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralteza.israelcalendar.celebraciones.DiasEspeciales;
import com.ralteza.israelcalendar.festivos.DiasFestivos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DayDetailsTest {

    @Test
    public void everyListedDayOpensItsDialogAndAsksPicassoForItsImage() throws Exception {
        MainActivity activity = AppDriver.start();
        int days = 0;
        for (int key = 1; key <= StartTest.SCREENS.length; key++) {
            days += tapEveryDay(AppDriver.open(activity, key));
        }
        // This is the sum of all table sizes over every screen, so changing any table changes this
        // count.
        assertEquals(57, days);
    }

    @Test
    public void aScreenThatMakesItsViewAgainStillOpensItsDays() throws Exception {
        MainActivity activity = AppDriver.start();
        for (int key = 1; key <= StartTest.SCREENS.length; key++) {
            Fragment screen = AppDriver.open(activity, key);
            // As a pager or the back stack does: the same screen instance inflates its view once more.
            activity.getSupportFragmentManager().beginTransaction().detach(screen).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(screen).commitNow();
            tapEveryDay(screen);
        }
    }

    /** Taps each day of the screen's table on the view it shows now; returns how many. */
    private static int tapEveryDay(Fragment screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        Class<?> table = name.startsWith("Festivos") ? DiasFestivos.class : DiasEspeciales.class;
        @SuppressWarnings("unchecked")
        List<TemplateDate> dates = (List<TemplateDate>) table.getMethod("run" + name).invoke(null);

        for (TemplateDate date : dates) {
            String where = name + " " + date.titulo;
            // performClick returns false when the day view has no click listener, so an unwired
            // day fails here.
            assertTrue(where, screen.getView().findViewById(date.Dia).performClick());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(where, dialog.isShowing());
            assertEquals(where, date.titulo, ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
            assertEquals(where, date.detalle, ((TextView) dialog.findViewById(R.id.text_descripction)).getText().toString());
            // This is the last address recorded by AppDriver's request transformer, which records
            // it even though the downloader fetches nothing.
            assertEquals(where, date.urlImage, AppDriver.requestedImages.get(AppDriver.requestedImages.size() - 1));
            dialog.dismiss();
        }
        return dates.size();
    }
}
