/*
 * Parses an order's status history from the "model" array into time and status pairs and writes it
 * back in the same shape; entries are filled through Utils.fillDataList and written through
 * Utils.toJsonArray.
 */
package com.sc.lazada.order.detail.protocol;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderHistoryInfo implements JsonPacelable {


    public List<OrderHistoryItemInfo> historyList;


    @Override
    public void fillData(JSONObject object) {
        if (object == null) {
            return;
        }
        // Null when "model" is missing or not an array, since optJSONArray then returns null;
        // toJson later writes such a list as an empty array.
        historyList = Utils.fillDataList(object.optJSONArray("model"), OrderHistoryItemInfo.class);


    }

    @Override
    public void toJson(JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        try {
            object.put("model", Utils.toJsonArray(historyList));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static class OrderHistoryItemInfo implements JsonPacelable {
        public String time;
        public String status;


        @Override
        public void fillData(JSONObject object) {

            if (object == null) {
                return;
            }
            // Missing keys become empty strings, so {"time":"10:00"} gives time "10:00" and status
            // "".
            time = object.optString("time");
            status = object.optString("status");

        }

        @Override
        public void toJson(JSONObject object) {
            if (object == null) {
                object = new JSONObject();
            }
            try {
                object.put("time", time);
                object.put("status", status);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
