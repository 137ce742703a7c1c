/*
 * Downloads an image over HTTPS on a background thread and shows it in an ImageView. A stored
 * cookie whose text contains "JSID" is sent along with the request. Decoding happens off the UI
 * thread, and only the final setImageBitmap call goes back to the UI thread.
 */
package com.global.seller.center.onboarding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import appcontext.AppContextHolder;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class ImageLoadThread extends Thread{
    public Context context;
    public String url;
    public ImageView imageView;
    /**
     * The context must be an Activity, because run casts it to reach runOnUiThread.
     */
    public ImageLoadThread(Context context, String url, ImageView imageView){
        this.context = context;
        this.url = url;
        this.imageView = imageView;

    }

    @Override
    public void run(){
        try{
            URL mURL;
            // With null key and trust managers, init uses the platform default managers.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, null, null);
            mURL = new URL(url);
            HttpsURLConnection conn = (HttpsURLConnection) mURL.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("charset", "UTF-8");
            conn.setSSLSocketFactory(sslContext.getSocketFactory());
            // Attach the session cookie, if one is stored
            List<String> cookies = AppContextHolder.getCookieManager().getCookies();
            // The cookie store holds each cookie as JSON text, and the first entry containing
            // "JSID" is used. When none matches, sCookie stays empty and no Cookie header is sent.
            String sCookie = "";
            if (cookies != null && !cookies.isEmpty()) {
                for (String p : cookies) {
                    if (p.contains("JSID")) {
                        sCookie = p;
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(sCookie)) {
                // The stored JSON is turned back into a name=value header.
                JSONObject cObj = JSON.parseObject(sCookie);
                conn.setRequestProperty("Cookie", cObj.get("name") + "=" + cObj.get("value"));
            }
            try {
                // Any status other than 200 is dropped silently, and the view keeps its current
                // image.
                if (conn.getResponseCode() == 200) {
                    try (InputStream is = conn.getInputStream()) {
                        Bitmap b = BitmapFactory.decodeStream(is);
                        // A null bitmap means the stream could not be decoded, and then the view
                        // is not touched.
                        if (b!=null)
                            ((Activity) context).runOnUiThread(() -> setBitmap(b));
                    }
                }
            } finally {
                // disconnect runs whether or not decoding succeeds.
                conn.disconnect();
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    private void setBitmap(Bitmap bitmap){
        imageView.setImageBitmap(bitmap);
    }
}
