package com.zalnotra.android.share.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.zalnotra.android.share.api.ShareRequest;

/**
 * Stand-in for the share SDK's parser of a page's share parameters: bizCode, title, subject, url,
 * image and panelTitle become a share request; null when it has neither a url nor an image.
 */
public class ShareJsonParserHelper {
    public static ShareRequest buildShareRequestWithJson(Context context, JSONObject json) {
        String url = json.getString("url");
        String image = json.getString("image");
        if (StringUtil.isNull(url) && StringUtil.isNull(image)) {
            return null;
        }
        ShareRequest request = ShareRequest.build(context).withBizCode(json.getIntValue("bizCode"))
                .withTitle(json.getString("title")).withSubject(json.getString("subject"));
        if (!StringUtil.isNull(url)) {
            request.withWeb(url);
        }
        if (!StringUtil.isNull(image)) {
            request.withImage(image);
        }
        if (json.containsKey("panelTitle")) {
            request.withPanelTitle(json.getString("panelTitle"));
        }
        return request;
    }
}
