/*
 * Shared base for downloads from the video server. urlSplicing builds a request address from the
 * static server base plus an api path and query parameters. download saves the answer to a file
 * and returns a status code, and sendMessage reports to the Handler given to the constructor. The
 * server base is static, so one setServerUrl call applies to every instance.
 */
package com.selrotia.jplayercore.download;

import android.net.Uri;
import android.os.Handler;

import com.selrotia.jplayercore.Util.MyLog;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class DownloadBase {
    private static final String TAG = "DownloadBase";
    // The video server's base address, ending in "/": the app sets it before any download.
    private static String sServerUrl;
    private Handler mHandler;

    public DownloadBase(Handler handler) {
        mHandler = handler;
    }

    public static void setServerUrl(String serverUrl) {
        sServerUrl = serverUrl;
    }

    protected String urlSplicing(String api, Map<String, String> params) {
        // While sServerUrl is unset, the concatenation starts the address with the text "null".
        Uri.Builder builder = Uri.parse(sServerUrl + api).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // appendQueryParameter encodes each value; a null value becomes empty, so a null
            // timestamp gives "timestamp=".
            builder.appendQueryParameter(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        return builder.build().toString();
    }

    /** Saves the answer to url in the file localPath: 0 when saved, 1 when it failed. */
    protected int download(String url, String localPath) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(localPath);
            byte[] buffer = new byte[4096];
            // Copies at most 4096 bytes per read until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1;) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            return 0;
        } catch (Exception e) {
            MyLog.log(TAG, "download failed: " + e);
            return 1;
        }
    }

    protected void sendMessage(int what) {
        // The message carries only what; handleMessage runs it on the handler's Looper thread.
        mHandler.sendEmptyMessage(what);
    }
}
