/*
 * Carries optional display extras for an ItemInfo: copy permission, extend text and its color,
 * warning logo and its background color, chat link, timestamp, background image and urls. These
 * are read from and written to JSON under keys that match the field names.
 */
package com.sc.lazada.order.detail.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherInfo implements JsonPacelable {

    public String timeStamp;

    public boolean showCopy;

    public String extendTextColor;

    public String warningLogo;

    public String warningLogoBgColor;

    public String imChatLink;
    public String extendText;

    public String backgroundImage;

    public String urls;

    @Override
    public void fillData(JSONObject json) {
        // With null input every field keeps its default: the strings stay null and showCopy stays
        // false.
        if (json == null) {
            return;
        }
        imChatLink = json.optString("imChatLink");
        extendText = json.optString("extendText");
        warningLogo = json.optString("warningLogo");
        warningLogoBgColor = json.optString("warningLogoBgColor");
        timeStamp = json.optString("timeStamp");
        extendTextColor = json.optString("extendTextColor");
        // showCopy falls back to false when the key is missing or cannot be read as a boolean.
        showCopy = json.optBoolean("showCopy", false);
        backgroundImage = json.optString("backgroundImage");
        urls = json.optString("urls");
    }

    @Override
    public void toJson(JSONObject json) {
        json = json == null ? new JSONObject() : json;
        try {
            json.put("imChatLink", imChatLink);
            json.put("extendText", extendText);
            json.put("extendTextColor", extendTextColor);
            json.put("warningLogo", warningLogo);
            json.put("warningLogoBgColor", warningLogoBgColor);
            json.put("timeStamp", timeStamp);
            json.put("showCopy", showCopy);
            json.put("backgroundImage", backgroundImage);
            json.put("urls", urls);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
