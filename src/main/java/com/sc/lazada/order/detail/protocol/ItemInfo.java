/*
 * Holds one labelled value for order-detail display. fillData reads name, tag, value and the
 * nested style and otherInfo objects from JSON, and toJson writes the same five keys back. The
 * KeyValueProvider methods expose name as the key and value as the value.
 */
package com.sc.lazada.order.detail.protocol;

import com.global.seller.center.globalui.widget.KeyValueProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemInfo implements JsonPacelable, KeyValueProvider {

    public String name;

    public String tag;

    public String value = "";

    public Style style;

    public OtherInfo otherInfo;

    @Override
    public void fillData(JSONObject json) {
        if (json == null) {
            return;
        }
        this.name = json.optString("name");
        // Style and OtherInfo are created even when their JSON objects are absent.
        // OtherInfo.fillData then returns early on null, so the result is an empty OtherInfo
        // rather than a null field.
        this.style = new Style();
        style.fillData(json.optJSONObject("style"));
        this.tag = json.optString("tag");
        value = json.optString("value");

        otherInfo = new OtherInfo();
        otherInfo.fillData(json.optJSONObject("otherInfo"));
    }

    @Override
    public void toJson(JSONObject json) {
        json = json == null ? new JSONObject() : json;
        try {
            json.put("otherInfo", Utils.toJson(otherInfo));
            json.put("name", name);
            json.put("style", Utils.toJson(style));
            json.put("tag", tag);
            json.put("value", value);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public CharSequence getKey() {
        return name;
    }

    @Override
    public CharSequence getValue() {
        return value;
    }

}
