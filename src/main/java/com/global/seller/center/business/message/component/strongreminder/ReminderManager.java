package com.global.seller.center.business.message.component.strongreminder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.global.seller.center.middleware.core.utils.OrangeConfigCountryHelper;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.oj.c;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static helpers for the chat strong reminder: the server setting, its locally stored copy and the
 * ReminderService lifecycle.
 */
public class ReminderManager {
    public static final String LOG_TAG = "ReminderManager";
    public static final String GET_SETTING_API = "mtop.oblaren.im.seller.setting.get";
    public static final String SAVE_SETTING_API = "mtop.oblaren.im.seller.setting.save";
    public static final String REMINDER_CODE = "chat_strong_reminder";
    public static final String VALUE_TRUE = "true";
    public static final String VALUE_FALSE = "false";
    public static final String KEY_OPEN_SWITCH = "strong_reminder_open_or_not";

    /**
     * Both the country config and the local switch must be on. The config is checked first.
     */
    public static boolean isReminderEnabled() {
        if (!isOpenInConfig()) {
            return false;
        }
        return isLocalSwitchOpen();
    }

    public static boolean isOpenInConfig() {

        // The default passed is VALUE_TRUE, so this gate stays open unless the config key says
        // otherwise.
        return c.b(OrangeConfigCountryHelper.getConfigByCountry(
                "imconfig", "open_strong_reminder", VALUE_TRUE));
    }

    public static boolean isLocalSwitchOpen() {
        // The default is VALUE_FALSE, so until a value has been saved the local switch counts as
        // off.
        return c.b(PreferenceStore.of(EnvironmentHelper.getSession().getUserId())
                .getString(KEY_OPEN_SWITCH, VALUE_FALSE));
    }

    public static void applySwitchValue(String value) {
        saveLocalSwitch(value);
    }

    public interface ReminderStatusCallback{
        void reminderStatus(boolean success, boolean open, String message);
    }

    public interface ReminderStatusSaveCallback {
        void afterSave(boolean success, boolean open, String message);
    }




    public static void fetchReminderStatus(final ReminderStatusCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", REMINDER_CODE);
        NetUtil.o(GET_SETTING_API, params, new AbsMtopListener() {
            @Override
            public void onResponseError(String api, String errorMsg, JSONObject jsonObject) {
                if (callback != null) {
                    callback.reminderStatus(false, false, errorMsg);
                }
            }

            @Override
            public void onResponseSuccess(String api, String successMsg, JSONObject jsonObject) {
                if (jsonObject != null && !jsonObject.isNull("result")) {
                    try {
                        JSONObject data = jsonObject.optJSONObject("result");
                        if (data != null && !data.isNull("value")) {
                            // The server value is stored locally before the callback runs, so
                            // isLocalSwitchOpen already matches when the callback reads it.
                            applySwitchValue(data.optString("value"));
                            if (callback != null) {
                                callback.reminderStatus(true, c.b(data.optString("value")), "");
                            }
                        } else {
                            if (callback != null) {
                                callback.reminderStatus(false, false, "data is null");
                            }
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.reminderStatus(false, false, e.getMessage());
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.reminderStatus(false, false, "data is null");
                    }
                }
            }
        });
    }

    public static void saveReminderSwitch(final boolean openSwitch, final ReminderStatusSaveCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", REMINDER_CODE);
        params.put("value", openSwitch ? VALUE_TRUE : VALUE_FALSE);
        NetUtil.o(SAVE_SETTING_API, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String api, String successMsg, JSONObject jsonObject) {
                if (jsonObject != null && !jsonObject.isNull("result")) {
                    // The local copy is written only after the server accepts the save. On error
                    // or an empty result, the callback gets the unchanged local value.
                    applySwitchValue(openSwitch ? VALUE_TRUE : VALUE_FALSE);
                    if (callback != null) {
                        callback.afterSave(true, openSwitch, "");
                    }
                } else {
                    if (callback != null) {
                        callback.afterSave(false, isLocalSwitchOpen(), "data is null");
                    }
                }
            }

            @Override
            public void onResponseError(String api, String errorMsg, JSONObject jsonObject) {
                if (callback != null) {
                    callback.afterSave(false, isLocalSwitchOpen(), errorMsg);
                }
            }
        });
    }

    /**
     * Does nothing unless isReminderEnabled. A start failure is logged, not thrown.
     */
    public static void startReminderService(Context context) {
        if (!isReminderEnabled()) {
            return;
        }

        try {
            Intent intent = new Intent(context, ReminderService.class);
            context.startService(intent);
        } catch (Exception e) {
            AppLogger.log(LOG_TAG , "startReminderService: start service exception:" + e.getMessage());
        }
    }

    /**
     * Runs whatever the switch says, so turning the reminder off can still stop a running service.
     */
    public static void stopReminderService(Context context) {
        try {
            Intent intent = new Intent(context, ReminderService.class);
            context.stopService(intent);
        } catch (Exception e) {
            AppLogger.log(LOG_TAG, "stopReminderService: exception:" + e.getMessage());
        }
    }

    public static void saveLocalSwitch(String value) {
        Log.d(LOG_TAG, "saveReminderSwitch: " + value);
        // Anything other than exactly "true" or "false" (null, "TRUE", "1") is stored as "false".
        if (VALUE_TRUE.equals(value) || VALUE_FALSE.equals(value)) {
            PreferenceStore.of(EnvironmentHelper.getSession().getUserId())
                    .putString(KEY_OPEN_SWITCH, value);
        } else {
            PreferenceStore.of(EnvironmentHelper.getSession().getUserId())
                    .putString(KEY_OPEN_SWITCH, VALUE_FALSE);
        }
    }
}
