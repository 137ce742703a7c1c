/*
 * Parses a negotiation history response. fillData turns the "model" JSON array into a list of
 * entries, each holding time, operator, avatar, comment ItemInfos and picture strings, and toJson
 * writes the list back under the same key. Entry lists are built through Utils.fillDataList and
 * written through Utils.toJsonArray.
 */
package com.sc.lazada.order.detail.protocol;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderNegotiationHistoryInfo implements JsonPacelable {

    public static class OrderNegotiationHistoryItemInfo implements JsonPacelable {
        public String time;
        public String operator;
        public String avatar;
        public List<ItemInfo> comments;
        public List<String> pics;

        @Override
        public void fillData(JSONObject json) {
            if (json == null) {
                return;
            }
            time = json.optString("time");
            operator = json.optString("operator");
            avatar = json.optString("avatar");
            comments = Utils.fillDataList(json.optJSONArray("comments"), ItemInfo.class);
            // pics stays null when the key is missing. When the key is present, each element is
            // read with optString, so ["a","b"] gives a two-element list in the same order.
            JSONArray array = json.optJSONArray("pics");
            if (array != null) {
                int size = array.length();
                pics = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    pics.add(array.optString(i));
                }
            }
        }

        @Override
        public void toJson(JSONObject json) {
            json = json == null ? new JSONObject() : json;

            try {
                json.put("time", time);
                json.put("operator", operator);
                json.put("comments", Utils.toJsonArray(comments));
                // A null pics list is written as an empty array, so a round trip turns a missing
                // pics key into [].
                JSONArray array = new JSONArray();
                if (pics != null) {
                    for (String s : pics) {
                        array.put(s);
                    }
                }
                json.put("pics", array);
                json.put("avatar", avatar);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public List<OrderNegotiationHistoryItemInfo> historyList;

    @Override
    public void fillData(JSONObject json) {
        if (json == null) {
            return;
        }
        // Only the "model" array is read. When that key is missing, optJSONArray yields null and
        // that null is what fillDataList receives.
        historyList = Utils.fillDataList(json.optJSONArray("model"), OrderNegotiationHistoryItemInfo.class);
    }

    @Override
    public void toJson(JSONObject json) {
        json = json == null ? new JSONObject() : json;
        try {
            json.put("model", Utils.toJsonArray(historyList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
