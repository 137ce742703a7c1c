/*
 * Fetches the quick-reply phrases for the chat bottom bar and hands them to a caller as a list of
 * strings. requestQuickReplies first answers from the key-value cache if that cache holds a
 * response. It then sends a network request and answers again with the fresh list, so the listener
 * can be called twice per request. A successful response overwrites the cached JSON, and
 * parseReplyValues turns it into strings by reading the value field of each entry.
 */
package com.zalnotra.msg.ui.component.bottomquickreply;

import android.text.TextUtils;

import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.OpenKVStore;
import com.taobao.message.kit.network.ConnectionAdapterManager;
import com.taobao.message.kit.network.IResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ButtomQuickReplyDataManager {

    public static volatile ButtomQuickReplyDataManager instance;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads from each creating
     * one.
     */
    public static ButtomQuickReplyDataManager getInstance() {
        if (instance == null) {
            synchronized (ButtomQuickReplyDataManager.class) {
                if (instance == null) {
                    instance = new ButtomQuickReplyDataManager();
                }
            }
        }
        return instance;
    }


    /**
     * Returns null for null or empty input, but an empty list for JSON that has neither a model
     * nor a result array; on a parse error the strings gathered so far are returned.
     */
    public final List<String> parseReplyValues(String jsonObj) {
        if (TextUtils.isEmpty(jsonObj)) {
            return null;
        }
        List<String> replyValues = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(jsonObj);
            // The array is read from model and falls back to result, so both response shapes parse
            // the same way.
            JSONArray modeArray = obj.optJSONArray("model");
            if (modeArray == null) {
                modeArray = obj.optJSONArray("result");
            }

            if (modeArray != null) {
                for (int i = 0; i < modeArray.length(); i++) {
                    replyValues.add(modeArray.optJSONObject(i).optString("value"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return replyValues;
    }

    /**
     * With a cached response, the listener gets the cached list at once, before the request is
     * sent. The network answer follows, and it is an empty list when the status is not 200 or the
     * payload is missing or unparseable.
     */
    public void requestQuickReplies(final OnCallBackListner listener, boolean isForceRefresh) {
        String localCache = OpenKVStore.getStringKV("quickreply_item_clicked_value_new");
        if (!TextUtils.isEmpty(localCache)) {
            if (listener != null) {
                listener.onDataBack(parseReplyValues(localCache));
            }
        }

        //MTOP api start
        Map<String, Object> map = new HashMap<>();
        String api = ConfigManager.getInstance().getEnvParamsProvider().getRemoteApis().get("chatting_bottom_quick_reply_api_key");
        // A remote-configured API name wins; the built-in name is used only when the config has
        // none.
        String apiName = !TextUtils.isEmpty(api) ? api : "mtop.lazada.lsms.im.quickreply.get";

        map.put("apiName", apiName);
        map.put("apiVersion", "1.0");
        map.put("needEcode", Boolean.TRUE);
        map.put("needSession", Boolean.TRUE);
        JSONObject requestJson = new JSONObject();

        try {
            requestJson.put("groupId", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("requestData", requestJson.toString());

        ConnectionAdapterManager.instance().getConnection(1).asyncRequest(map, new IResultListener() {
            @Override
            public void onResult(int i, Map<String, Object> data) {
                List<String> resultDatas = new ArrayList<>();
                if (200 == i && data != null && !data.isEmpty()) {
                    String stringData = (String) data.get("responseData");
                    if (!TextUtils.isEmpty(stringData)) {
                        //更新本地缓存
                        try {
                            JSONObject responseData = new JSONObject(stringData);
                            // Only a payload that parses as a JSON object reaches the cache; a
                            // malformed payload leaves the old cache in place.
                            OpenKVStore.addStringKV("quickreply_item_clicked_value_new", responseData.toString());
                            resultDatas.addAll(parseReplyValues(responseData.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (listener != null) {
                    listener.onDataBack(resultDatas);
                }
            }
        });

        //MTOP api end
    }

    public interface OnCallBackListner {
        void onDataBack(List<String> quickReplyModel);
    }
}
