/* Stand-in for the share SDK's JSON-to-request parser: title, text, url, image. */
package com.zalnotra.android.share.utils;

import android.content.Context;

import com.zalnotra.android.share.api.ShareRequest;

import org.json.JSONObject;

public class ShareJsonParserHelper {

    public static ShareRequest buildShareRequestWithJson(Context context, JSONObject json) {
        ShareRequest request = ShareRequest.build(context, null)
                .withTitle(json.optString("title"))
                .withSubject(json.optString("text", json.optString("subject")));
        String url = json.optString("url");
        if (!StringUtil.isNull(url)) {
            request.withWeb(url);
        }
        String image = json.optString("image", json.optString("imageUrl"));
        if (!StringUtil.isNull(image)) {
            request.withImage(image);
        }
        return request;
    }
}
