/*
 * A started service that fetches the app package over HTTP on its own thread and saves it to the
 * cache directory. It then opens the system installer on the file through a FileProvider content
 * URI. Each start runs one download, then stops itself for that start id, whether the download
 * worked or failed.
 */
package com.zb.garment.qrcode.utils;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import com.zb.garment.qrcode.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new app file from the backend the app is set to (MyApplication.httpServer) and hands
 * it to the system installer.
 */
public class DownloadService extends Service {
    public static final String APP_FILE = "/Download/app/app-release.apk";

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Network work runs off the main thread, where Android throws
        // NetworkOnMainThreadException.
        new Thread() {
            @Override
            public void run() {
                try {
                    // APP_FILE starts with a slash, so it replaces the base path: only the scheme,
                    // host and port of httpServer are kept.
                    File file = download(new URL(new URL(MyApplication.httpServer), APP_FILE));
                    // The authority must match a FileProvider declared for the app, or
                    // getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(DownloadService.this, "androidx.multidex.fileprovider", file);
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(uri, "application/vnd.android.package-archive");
                    // Starting an activity from a service needs NEW_TASK, and the read grant lets
                    // the installer open the content URI.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(install);
                } catch (Exception e) {
                    e.printStackTrace();
                    MyApplication.getInstance().showToast(e.toString(), 3);
                } finally {
                    // Stopping by start id ends the service only if no newer start has arrived
                    // since.
                    stopSelf(startId);
                }
            }
        }.start();
        // The service is not restarted if the system kills it during a download.
        return START_NOT_STICKY;
    }

    private File download(URL url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(10000);
        // Any status other than 200 fails the download, with the status code in the message.
        if (conn.getResponseCode() != 200)
            throw new Exception("download " + url + ": HTTP " + conn.getResponseCode());
        // Each download overwrites the previous file in the cache directory.
        File file = new File(getCacheDir(), "app-release.apk");
        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
        }
        return file;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
