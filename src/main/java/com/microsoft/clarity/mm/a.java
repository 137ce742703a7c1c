package com.microsoft.clarity.mm;

import android.content.Context;
import android.util.Base64;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Uploads a seller's document image; the reply's data.imageInfos describes the stored file. */
public class a {

    public static final String API_UPLOAD = "mtop.oblaren.merchant.onboard.image.upload";

    public static void n(Context context, String filePath, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        File file = new File(filePath);
        params.put("fileName", file.getName());
        try {
            params.put("data", Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
        } catch (Exception e) {
            listener.onResponseError(API_UPLOAD, e.getMessage(), null);
            return;
        }
        NetUtil.requestUpload(API_UPLOAD, params, listener);
    }
}
