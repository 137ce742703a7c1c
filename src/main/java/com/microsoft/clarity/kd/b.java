package com.microsoft.clarity.kd;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.core.utils.thread.ThreadUtils;
import com.taobao.qianniu.qap.bridge.CallbackContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses a plugin page's image (biz "filePath"; "maxWidth", "maxHeight" in pixels, "quality"
 * 0-100) into a JPEG in the app's cache and answers with its path and size.
 */
public class b {
    private final Activity activity;

    public b(Activity activity) {
        this.activity = activity;
    }

    public void s(final JSONObject biz, final CallbackContext callbackContext) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                com.microsoft.clarity.ed0.b result = new com.microsoft.clarity.ed0.b();
                String path = biz == null ? null : biz.getString("filePath");
                Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    result.g("QAP_FAILURE");
                    result.h("image can't be read: " + path);
                    callbackContext.fail(result);
                    return;
                }
                int maxWidth = biz.getIntValue("maxWidth") > 0 ? biz.getIntValue("maxWidth") : bitmap.getWidth();
                int maxHeight = biz.getIntValue("maxHeight") > 0 ? biz.getIntValue("maxHeight") : bitmap.getHeight();
                float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                int quality = biz.containsKey("quality") ? biz.getIntValue("quality") : 80;
                File out = new File(com.microsoft.clarity.cj.a.d().getCacheDir(), "qap_compress_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                } catch (IOException e) {
                    result.g("QAP_FAILURE");
                    result.h(e.getMessage());
                    callbackContext.fail(result);
                    return;
                }
                JSONObject data = new JSONObject();
                data.put("filePath", out.getPath());
                data.put("width", scaled.getWidth());
                data.put("height", scaled.getHeight());
                data.put("size", out.length());
                result.g("QAP_SUCCESS");
                result.f(data);
                callbackContext.success(result);
            }
        }, "compressImage");
    }
}
