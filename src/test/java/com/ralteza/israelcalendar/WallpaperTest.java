/*
 * For each of the 28 screens, clicks its one image button and checks three things. A new
 * DownloadManager request must be queued for the address in string resource "mes" plus the key. It
 * must be saved as fondo_ plus the key under Pictures/IMAGES. The downloaded-message toast must be
 * shown.
 */
package com.ralteza.israelcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Test
    public void eachDownloadButtonAsksForItsScreensWallpaperIntoImagesAndSaysSo() {
        MainActivity activity = AppDriver.start();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        for (int key = 1; key <= StartTest.SCREENS.length; key++) {
            View screen = AppDriver.open(activity, key).getView();
            // Cleared so that the latest toast can only come from this click.
            ShadowToast.reset();
            assertTrue(downloadButton(screen).performClick());

            String wallpaper = activity.getString(activity.getResources()
                    .getIdentifier("mes" + key, "string", activity.getPackageName()));
            // The shadow keeps the requests from earlier screens, so after key N there are exactly
            // N, and this one sits at index N - 1.
            assertEquals(key, downloads.getRequestCount());
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(key - 1));
            assertEquals(wallpaper, request.getUri().toString());
            // writeToDisk names the file after the address's last segment inside the given folder,
            // so this holds when the screen passes IMAGES and the address ends in fondo_N.jpg.
            assertTrue(request.getDestination().getPath(),
                    request.getDestination().getPath().endsWith("/Pictures/IMAGES/fondo_" + key + ".jpg"));
            assertEquals(activity.getString(R.string.mensaje_descargado), ShadowToast.getTextOfLatestToast());
        }
    }

    /** The screen's one ImageButton, whatever its id. */
    private static ImageButton downloadButton(View view) {
        // Searches depth-first in child order and returns null when there is no ImageButton, which
        // makes the click above throw.
        if (view instanceof ImageButton) {
            return (ImageButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageButton found = downloadButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
