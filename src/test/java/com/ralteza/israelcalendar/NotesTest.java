/*
 * Checks that each screen keeps a note of its own under its key and shows it trimmed when the
 * screen is opened again. JUnit runs each test method on a new instance, so each test gets its own
 * activity from the field.
 */
package com.ralteza.israelcalendar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    private final MainActivity activity = AppDriver.start();

    @Test
    public void everyScreenKeepsItsOwnTrimmedNote() {
        for (int key = 1; key <= StartTest.SCREENS.length; key++) {
            assertEquals("key " + key, "", note(key));
            // The surrounding spaces and newline must come back stripped. Every key is written
            // before any is read back, so a save that landed on the wrong key would show up.
            save(key, "  note " + key + "\n ");
        }
        for (int key = 1; key <= StartTest.SCREENS.length; key++) {
            assertEquals("note " + key, note(key));
        }
    }

    @Test
    public void aNewSaveReplacesTheOldOneAndSpacesAloneComeBackEmpty() {
        save(19, "first");
        save(19, "second");
        assertEquals("second", note(19));
        save(19, "   ");
        assertEquals("", note(19));
    }

    private String note(int key) {
        return ((EditText) AppDriver.open(activity, key).getView().findViewById(R.id.notas)).getText().toString();
    }

    private void save(int key, String typed) {
        View screen = AppDriver.open(activity, key).getView();
        ((EditText) screen.findViewById(R.id.notas)).setText(typed);
        screen.findViewById(R.id.save).performClick();
    }
}
