/*
 * Each instance starts one worker thread that runs post, then queues the callback on a main-thread
 * Handler, so callers may touch views inside it. post returns the body only on HTTP 200; any other
 * code or an I/O error is logged and becomes null.
 */
package co.lanritra.www.worrodAljanaa.server;

import android.os.Handler;
import android.os.Looper;

import co.lanritra.www.worrodAljanaa.app.SchoolApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a JSON body to a URL as soon as it is constructed, off the main thread, and hands the
 * answer's body, or null when the request fails, to the ServerResponse on the main thread.
 */
public class PostRequest {

    public PostRequest(final String url, final ServerResponse serverResponse, final String body) {
        // The Handler is bound to the main looper here, before the thread starts, so the callback
        // runs on the main thread and not on the worker.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String output = post(url, body);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        serverResponse.getServerResponse(output);
                    }
                });
            }
        }).start();
    }

    private static String post(String url, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each time out after 15000 ms, so an unreachable or silent server
            // yields null instead of holding the thread.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Any status but 200, other 2xx codes included, counts as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                SchoolApp.log("Error: " + url + " answered " + connection.getResponseCode());
                return null;
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Reads in 4096-byte chunks until read returns -1; decoding as UTF-8 happens once
                // at the end, so a multi-byte character split across chunks stays whole.
                for (int read; (read = in.read(buffer)) != -1; )
                    answer.write(buffer, 0, read);
            }
            return answer.toString("UTF-8");
        } catch (IOException e) {
            SchoolApp.log("Error: " + e);
            return null;
        }
    }
}
