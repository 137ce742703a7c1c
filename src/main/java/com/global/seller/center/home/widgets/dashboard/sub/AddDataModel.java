/*
 * Fetches the metric toggle settings with a cached network request and turns the JSON reply into a
 * list of DataGroup objects for the listener. loadData sends the request, and the three callbacks
 * of the anonymous result listener are where each reply ends up. A cached copy, if one is
 * delivered, goes through the same parsing as a live reply. A failed request calls the listener's
 * c with no data, while a parsed list, empty or not, goes to its d.
 */
package com.global.seller.center.home.widgets.dashboard.sub;

import com.global.seller.center.home.widgets.dashboard.model.DataGroup;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.microsoft.clarity.ah.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddDataModel implements IAddDataModel {

    public static final String TAG = "AddDataModel";

    /**
     * May be null; every callback checks it before use, so a model without a listener still sends
     * the request but drops the result.
     */
    public a listener;

    public AddDataModel(a listener) {
        this.listener = listener;
    }

    @Override
    public void loadData(boolean forceRefresh) {

        AppLogger.d("dynamic_fw", TAG, "loadData()");

        // The request carries no parameters, and the model keeps no result of its own.
        NetUtil.sendCachedRequest("mtop.lazada.lsms.metrics.getStatus", null, true, new AbsMtopCacheResultListener() {

            @Override
            public void onResponseError(String retType, String retMsg, JSONObject data) {
                if (listener != null) {
                    listener.c();
                }
            }

            @Override
            public void onResponseSuccess(String retType, String retMsg, JSONObject data) {

                // A new list is built for each reply, so a null body or one without "model" still
                // sends an empty list to d rather than nothing.
                List<DataGroup> items = new ArrayList<>();

                if (data != null) {
                    JSONArray modelArray = data.optJSONArray("model");
                    if (modelArray != null) {

                        int groupLength = modelArray.length();
                        for (int i = 0; i < groupLength; i++) {
                            JSONObject groupObject = modelArray.optJSONObject(i);
                            if (groupObject != null) {

                                // A group with no "array" key is dropped entirely, while an empty
                                // array keeps it; e.g. model [{name:"a"}, {name:"b", array:[]}]
                                // yields only group "b", with no items.
                                JSONArray items2 = groupObject.optJSONArray("array");

                                DataGroup item = new DataGroup();
                                item.name = groupObject.optString("name");
                                item.text = groupObject.optString("text");

                                if (items2 != null) {

                                    int count = items2.length();
                                    for (int j = 0; j < count; j++) {
                                        JSONObject subObject = items2.optJSONObject(j);
                                        if (subObject != null) {

                                            DataGroup.DataItem item2 = new DataGroup.DataItem();
                                            item2.name = subObject.optString("name");
                                            item2.text = subObject.optString("text");
                                            // optString gives "" for a missing key, and optBoolean
                                            // gives false when "on" is missing or not a boolean,
                                            // so such an item shows as off.
                                            item2.on = subObject.optBoolean("on");

                                            item.array.add(item2);
                                        }
                                    }
                                    items.add(item);
                                }
                            }
                        }
                    }
                }

                if (listener != null) {
                    listener.d(items);
                }
            }

            @Override
            public void onCache(JSONObject data) {
                // The cached JSON is parsed exactly like a live reply, with "cache" as its type
                // and message.
                onResponseSuccess("cache", "cache result", data);
            }

        });
    }

    @Override
    public void setMtopApi(String mtopApi) {

    }

    @Override
    public void setMtopParams(String params) {

    }

}
