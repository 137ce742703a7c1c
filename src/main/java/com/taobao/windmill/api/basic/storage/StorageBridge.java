/*
 * Keeps each mini-app's key/value storage in its own private SharedPreferences file, chosen by the
 * "appId" in the invoke context's pending data. The asynchronous methods answer through the
 * context. When preferences are unavailable or the key is not found, getItem, length and
 * removeItem fall back to LegacyStorage's adapter, while setItem fails. The Sync variants return a
 * JSONObject built from c.a with a boolean, plus "msg" and "data" entries on failure. Writes use
 * commit, so each result reflects whether the data reached disk.
 */
package com.taobao.windmill.api.basic.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.cj0.c;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.module.base.Status;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * the bridge of JavaScript extend [storage]
 */
public class StorageBridge extends LegacyStorage {

    private static final String RESULT = "result";
    private static final String RESULT_OK = "success";
    private static final String RESULT_FAILED = "failed";
    private static final String DATA = "data";
    private static final String LENGTH = "length";
    private static final String VALUE = "value";
    private static final String KEY = "key";
    private static final String UNDEFINED = "undefined";
    private static final String MESSAGE = "msg";
    private static final long WML_LOCAL_STORAGE_LIMIT = 5 * 1024 * 1024;

    @Nullable
    private static SharedPreferences getSharedPreferenceForApp(JSInvokeContext context) {
        String appId = (String) context.pendingData.get("appId");
        if (context.getContext() != null) {
            return context.getContext().getSharedPreferences("wml_local_storage_" + appId, Context.MODE_PRIVATE);
        }
        return null;
    }

    @Nullable
    private static Map getSharedPreferenceInfo(JSInvokeContext context) {
        SharedPreferences sharedPreferences = getSharedPreferenceForApp(context);
        if (sharedPreferences != null) {
            Map<String, Object> resultMap = new HashMap<>();
            Map<String, ?> sp = sharedPreferences.getAll();
            double length = 0f;
            for (Map.Entry<String, ?> entry : sp.entrySet()) {
                int byteLength = 0;
                try {
                    // Values are cast to String, so entries stored as other types throw
                    // ClassCastException instead of being counted.
                    byteLength = byteLength + ((String) entry.getValue())
                            .getBytes("utf-8").length;
                    byteLength = byteLength + entry.getKey().getBytes("utf-8").length;
                } catch (UnsupportedEncodingException e) {
                    // An encoding failure skips only the remaining bytes of that entry; the loop
                    // goes on with the next one.
                    e.printStackTrace();
                }
                length += byteLength;
            }
            resultMap.put("keys", sp.keySet());
            resultMap.put("currentSize", length / 1024.0);
            resultMap.put("limitSize", 5 * 1024L);
            return resultMap;
        }
        return null;
    }

    //----------------------------------methods----------------------------------
    @JSBridgeMethod
    public void clearStorage(Map<String, Object> param, final JSInvokeContext context) {
        SharedPreferences sharedPreferences = getSharedPreferenceForApp(context);
        if (sharedPreferences != null) {
            // The commit result is ignored, so the caller succeeds with an empty string even if
            // the write to disk failed.
            sharedPreferences.edit().clear().commit();
            context.succeed("");
            return;
        }
        context.fail("context error.");
    }

    /**
     * 同步版本的clearStorage
     *
     * @param param 参数
     * @param context 调用方
     * @return 具体的请求结果
     */
    @JSBridgeMethod
    public JSONObject clearStorageSync(Map<String, Object> param, final JSInvokeContext context) {
        SharedPreferences sharedPreferences = getSharedPreferenceForApp(context);
        JSONObject result;
        if (sharedPreferences != null) {
            boolean clearResult = sharedPreferences.edit().clear().commit();
            // The commit result goes to c.a, and a false result also gets an explanatory "msg".
            result = c.a(clearResult);
            if (!clearResult) {
                result.put(MESSAGE, "sharedPreferences clear error.");
            }
        } else {
            result = c.a(false);
            result.put(MESSAGE, "sharedPreferences == null");
        }
        return result;
    }

    @Override
    @JSBridgeMethod
    public void getItem(Map<String, Object> param, final JSInvokeContext context) {
        Map<String, Object> result = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferenceForApp(context);
        // Serves the value locally only when the key is stored. Otherwise it defers to the legacy
        // adapter, which also handles a missing "key" argument. The string is put under both
        // "data" and "value" for callers expecting either name.
        if (sharedPreferences != null && param.containsKey(KEY)) {
            String key = (String) param.get(KEY);
            if (sharedPreferences.contains(key)) {
                String data = sharedPreferences.getString(key, "");
                result.put(RESULT, RESULT_OK);
                result.put(DATA, data);
                result.put(VALUE, data);
                context.succeed(result);
                return;
            }
        }
        super.getItem(param, context);
    }

    @JSBridgeMethod
    public JSONObject getItemSync(Map<String, Object> param, final JSInvokeContext context) {
        SharedPreferences sharedPreferences = getSharedPreferenceForApp(context);
        JSONObject result;
        if (sharedPreferences != null && param.containsKey(KEY)) {
            String key = (String) param.get(KEY);
            if (TextUtils.isEmpty(key)) {
                result = c.a(false);
                result.put(DATA, Status.PARAM_ERR.toString());
                result.put(MESSAGE, "key is empty");
            } else if (sharedPreferences.contains(key)) {
                String data = sharedPreferences.getString(key, "");
                Object standardData = data;
                result = c.a(true);
                result.put(VALUE, standardData);
            } else {
                result = c.a(false);
                // Safe to call toString here because an empty or null key was already caught by
                // the TextUtils.isEmpty branch.
                result.put(MESSAGE, "there is no " + param.get(KEY).toString());
            }
        } else {
            result = c.a(false);
            result.put(DATA, Status.PARAM_ERR.toString());
            result.put(MESSAGE, "sharedPreferences == null or there is no key params");
        }
        return result;
    }

    /**
     * sends the sharedPreferences info with limitSize, currentSize and keys.
     *
     * @param param param
     * @param context context
     */
    @JSBridgeMethod
    public void getStorageInfo(Map<String, Object> param, final JSInvokeContext context) {
        // Null means no Android context was available.
        Map resultMap = getSharedPreferenceInfo(context);
        if (resultMap != null) {
            context.succeed(resultMap);
        } else {
            context.fail("get sharedPreferences info error.");
        }
    }

    @JSBridgeMethod
    public JSONObject getStorageInfoSync(Map<String, Object> param, final JSInvokeContext context) {
        Map resultMap = getSharedPreferenceInfo(context);
        if (resultMap != null) {
            JSONObject result = c.a(true);
            // Copies "keys", "currentSize" and "limitSize" next to the fields from c.a(true).
            result.putAll(resultMap);
            return result;
        } else {
            JSONObject result = c.a(false);
            result.put(MESSAGE, "get sharedPreferences info error.");
            return result;
        }
    }

    @Override
    @JSBridgeMethod
    public void length(Map<String, Object> param, final JSInvokeContext context) {
        Map<String, Object> result = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferenceForApp(context);
        // The length is the number of entries; getAll builds its map again on each call.
        if (sharedPreferences != null && sharedPreferences.getAll() != null) {
            result.put(RESULT, RESULT_OK);
            result.put(LENGTH, sharedPreferences.getAll().size());
            context.succeed(result);
        } else {
            super.length(param, context);
        }
    }

    @Override
    @JSBridgeMethod
    public void removeItem(Map<String, Object> param, final JSInvokeContext context) {
        Map<String, Object> result = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferenceForApp(context);
        // Removing an absent key still commits and succeeds, and the commit result is not checked.
        // "data" is the string "undefined".
        if (sharedPreferences != null && param.containsKey(KEY)) {
            String key = (String) param.get(KEY);
            sharedPreferences.edit().remove(key).commit();
            result.put(RESULT, RESULT_OK);
            result.put(DATA, UNDEFINED);
            context.succeed(result);
        } else {
            super.removeItem(param, context);
        }
    }

    @JSBridgeMethod
    @SuppressLint("ApplySharedPref")
    public JSONObject removeItemSync(Map<String, Object> param, final JSInvokeContext context) {
        SharedPreferences sharedPreferences = getSharedPreferenceForApp(context);
        JSONObject result;
        if (sharedPreferences != null && param.containsKey(KEY)) {
            String key = (String) param.get(KEY);
            // As in removeItem, c.a(true) is used whatever the commit returns.
            sharedPreferences.edit().remove(key).commit();
            result = c.a(true);
        } else {
            result = c.a(false);
            result.put(DATA, Status.PARAM_ERR.toString());
            result.put(MESSAGE, "sharedPreferences == null or there is no key params");
        }

        return result;
    }

    @Override
    @JSBridgeMethod
    public void setItem(Map<String, Object> param, final JSInvokeContext context) {
        Map<String, Object> result = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferenceForApp(context);
        // Any non-null value is stored via toString; for example, the number 3 is stored as "3". A
        // missing key or a null value fails without falling back to the adapter.
        if (sharedPreferences != null && param.containsKey(KEY) && param.containsKey(VALUE) && param.get(VALUE) != null) {
            boolean committed = sharedPreferences.edit().putString((String) param.get(KEY), param.get(VALUE).toString()).commit();//returning true if the new values were successfully written to persistent storage.
            result.put(RESULT, committed ? RESULT_OK : RESULT_FAILED);
            result.put(DATA, UNDEFINED);
            if (committed) {
                context.succeed(result);
            } else {
                context.fail(result);
            }
        } else {
            result.put(RESULT, RESULT_FAILED);
            result.put(DATA, UNDEFINED);
            context.fail(result);

        }
    }


    @JSBridgeMethod
    @SuppressLint("ApplySharedPref")
    public JSONObject setItemSync(Map<String, Object> param, final JSInvokeContext context) {
        SharedPreferences sharedPreferences = getSharedPreferenceForApp(context);
        JSONObject result;
        // Unlike setItem, this also rejects an empty key or a value whose string form is empty,
        // such as "".
        if (sharedPreferences != null && param.containsKey(KEY) && param.containsKey(VALUE) && param.get(VALUE) != null) {
            String key = (String) param.get(KEY);
            String data = param.get(VALUE).toString();

            if (TextUtils.isEmpty(key)) {
                result = c.a(false);
                result.put(DATA, Status.PARAM_ERR.toString());
                result.put(MESSAGE, "key is empty");
            } else if (TextUtils.isEmpty(data)) {
                result = c.a(false);
                result.put(DATA, Status.PARAM_ERR.toString());
                result.put(MESSAGE, "value is empty");
            } else {
                boolean committed = sharedPreferences.edit().putString(key, data).commit(); //returning true if the new values were successfully written to persistent storage.
                result = c.a(committed);
                if (!committed) {
                    result.put(MESSAGE, "sharedPreferences commit error.");
                }
            }
        } else {
            result = c.a(false);
            result.put(DATA, Status.PARAM_ERR.toString());
            result.put(MESSAGE, "sharedPreferences == null or there is no key/data params");
        }
        return result;
    }

    /**
     * Returns true only when the text parses to a non-null JSON object. Null input or a parse
     * failure returns false.
     */
    private static boolean isJSON(@Nullable String value) {
        try {
            return JSON.parseObject(value) != null;
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }
}
