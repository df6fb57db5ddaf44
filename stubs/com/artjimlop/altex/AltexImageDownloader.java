package com.artjimlop.altex;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Stand-in for the AltexImageDownloader library, which no reachable registry serves. Only the
 * call that the screens make, written from them: it hands the image at the address to Android's
 * DownloadManager, which saves it in the device's pictures, in the folder named by the third
 * argument.
 */
public class AltexImageDownloader {

    public static void writeToDisk(Context context, String imageUrl, String downloadSubfolder) {
        Uri uri = Uri.parse(imageUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                        downloadSubfolder + "/" + uri.getLastPathSegment());
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}
