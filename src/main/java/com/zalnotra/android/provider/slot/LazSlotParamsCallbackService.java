package com.zalnotra.android.provider.slot;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * Keeps the schedule-slot parameters a page hands to the next, one preferences file a scope
 * ("shipping", "delivery"), keyed by the delivery id.
 */
public class LazSlotParamsCallbackService {

    private static SharedPreferences prefs(Context context, String scope) {
        return context.getSharedPreferences("laz_slot_params_" + scope, Context.MODE_PRIVATE);
    }

    public static boolean cacheScheduleSlotParams(Context context, String scope, String id, JSONObject data) {
        if (context == null || TextUtils.isEmpty(id) || data == null) {
            return false;
        }
        return prefs(context, scope).edit().putString(id, data.toJSONString()).commit();
    }

    public static boolean clearScheduleSlotCache(Context context, String scope) {
        return context != null && prefs(context, scope).edit().clear().commit();
    }

    public static String readScheduleSlotParams(Context context, String scope, String id) {
        if (context == null || TextUtils.isEmpty(id)) {
            return null;
        }
        return prefs(context, scope).getString(id, null);
    }
}
