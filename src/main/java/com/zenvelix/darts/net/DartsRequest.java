/*
 * Builds a form body from a map of parameters, posts it over HttpURLConnection and reads the reply
 * into a string. requestPost drives the whole exchange and uses readStream for the body. Results
 * and errors go to the callback when one is given, and they are also logged. The finally block
 * disconnects the connection whenever one was opened.
 */
package com.zenvelix.darts.net;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Sends a form-encoded POST and reports the body or status code to an optional callback. It blocks
 * the calling thread. On Android's main thread the network call throws, and that error is logged
 * and passed to onFailure.
 */
public class DartsRequest {

    public static final String TAG = "DartsRequest";

    /**
     * Pairs follow the HashMap's key iteration order, which is unspecified. Only the values are
     * URL-encoded, not the keys. A null params map or a null value throws, lands in the catch and
     * reaches onFailure.
     */
    public void requestPost(String httpUrl, HashMap<String, String> params, DartsRequestCallBack back) {
        int index = 0;
        HttpURLConnection connection = null;
        try {
            StringBuilder sb = new StringBuilder();
            for (Iterator<String> iterator = params.keySet().iterator(); iterator.hasNext(); ) {
                String key = iterator.next();
                // Puts & between pairs. For example, {a=1, b=x y} gives a=1&b=x+y, though the pair
                // order may vary.
                if (index > 0) {
                    sb.append("&");
                }
                sb.append(String.format("%s=%s", key, URLEncoder.encode(params.get(key), "utf-8")));
                index++;
            }
            String content = sb.toString();

            URL url = new URL(httpUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Output must be enabled before connect so that the body can be written.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.connect();

            // Closing the writer flushes the body onto the connection, and this must happen before
            // the response code is read.
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
            try {
                bw.write(content);
            } finally {
                bw.close();
            }

            // Only 200 counts as success. Other codes, including other 2xx codes such as 201, go
            // to onFailure with the code.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();

                // readStream returns null when reading fails, so onResponse can receive null.
                String result = readStream(inputStream);

                if (back != null) {
                    back.onResponse(result);
                }

                Log.e(TAG, "requestPost success, result : " + result);
            } else {
                if (back != null) {
                    back.onFailure("response code : " + connection.getResponseCode());
                }
                Log.e(TAG, "requestPost success failed, response code : " + connection.getResponseCode());
            }

        } catch (Exception e) {
            // Catches malformed URLs, connection and I/O errors, and runtime errors such as a null
            // value; onFailure receives the exception's text.
            Log.e(TAG, e.toString());
            if (back != null) {
                back.onFailure(e.toString());
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Copies the stream into memory in 1 KB chunks and decodes it with the platform default
     * charset. It returns null if reading fails, and it closes the input stream only on success.
     */
    public final String readStream(InputStream is) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length = 0;
            while ((length = is.read(buffer)) != -1) {
                bos.write(buffer, 0, length);
            }
            bos.close();
            is.close();
            byte[] data = bos.toByteArray();
            return new String(data);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * Invoked on the thread that called requestPost, with either the response body or an error
     * text.
     */
    public interface DartsRequestCallBack {

        void onResponse(String result);

        void onFailure(String errorMsg);
    }

}
