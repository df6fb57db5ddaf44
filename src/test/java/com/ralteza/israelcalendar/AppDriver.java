package com.ralteza.israelcalendar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/** Starts the app as the phone would and moves through its menu, for the tests. */
final class AppDriver {

    /** The image addresses that the screens asked Picasso for, in order; nothing is fetched. */
    static final List<String> requestedImages = new ArrayList<>();

    private static Picasso offlinePicasso;

    static MainActivity start() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ralteza.israelcalendar.com.squareup.picasso");
        if (offlinePicasso == null) {
            offlinePicasso = new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .requestTransformer(request -> {
                        requestedImages.add(request.uri.toString());
                        return request;
                    })
                    .downloader(new Downloader() {
                        @Override
                        public Response load(Request request) throws IOException {
                            throw new IOException("tests fetch nothing: " + request.url());
                        }

                        @Override
                        public void shutdown() {
                        }
                    })
                    .build();
            Picasso.setSingletonInstance(offlinePicasso);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The action bar's menu, made as the window makes it. */
    static Menu menu(MainActivity activity) {
        Menu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        return menu;
    }

    /** Chooses the menu entry of the screen with this key and returns the screen shown. */
    static Fragment open(MainActivity activity, int key) {
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu(activity).getItem(key - 1));
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity);
    }

    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.contenedor);
    }
}
