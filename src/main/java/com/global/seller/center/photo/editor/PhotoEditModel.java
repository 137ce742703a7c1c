/*
 * Asks the cutout API, through an mtop request, to remove the background of an image URL, tags the
 * request with a fixed sourceCode, and reports the outcome through PhotoEditCallback. A null
 * callback is allowed because each outcome checks for it before calling.
 */
package com.global.seller.center.photo.editor;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PhotoEditModel {

    public final static String MTOP_CUTOUT_API = "mtop.lazada.merchant.media.file.cutout";

    public interface PhotoEditCallback {
        void afterRemoveBg(boolean isSuccess, String newUrl, String errMsg);
    }

    public void removeBackground(String url, final PhotoEditCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("sourceCode", "product-manage");
        NetUtil.requestMtop(MTOP_CUTOUT_API, params, new AbsMtopListener() {

            @Override
            public void onResponseError(String script, String errorInfo, JSONObject response) {
                if (callback != null) {
                    callback.afterRemoveBg(false, "", errorInfo);
                }
            }

            @Override
            public void onResponseSuccess(String script, String data, JSONObject response) {

                // A non-null "data" field is read as the new URL, and the raw data string goes in
                // the message slot. A response without that field still reports success, but with
                // an empty URL, so callers must check newUrl. Error responses report false with
                // the server's error info.
                if (response != null && !response.isNull("data")) {
                    try {
                        String newUrl = response.optString("data");
                        if (callback != null) {
                            callback.afterRemoveBg(true, newUrl, data);
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.afterRemoveBg(false, "", e.getMessage());
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.afterRemoveBg(true, "", "");
                    }
                }
            }
        });
    }

}
