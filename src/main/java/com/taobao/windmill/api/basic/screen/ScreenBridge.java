/*
 * Lets JavaScript read and change screen settings on the Activity hosting the invoke context.
 * Those settings are brightness, keep-screen-on, capture blocking and orientation. Every method
 * answers through the context with succeed, PARAM_ERR, EXCEPTION or NOT_SUPPORTED. The window is
 * looked up per call through getWindowIfExists, so a non-Activity context gets no window. Both
 * flag methods share setOrClearFlags, which turns a boolean-like argument into adding or clearing
 * a window flag.
 */
package com.taobao.windmill.api.basic.screen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.module.base.Status;

import java.util.Map;

public class ScreenBridge extends JSBridge {
    private static final String KEY_VALUE = "value";
    private static final String TAG = "ScreenBridge";

    /**
     * Returns brightness on a 0–1 scale and prefers the window's own override. Android uses a
     * negative value to mean that no override is set, so this falls back to the system setting.
     */
    @JSBridgeMethod
    public void getScreenBrightness(Map<String, Object> param, JSInvokeContext context) {
        Map<String, Object> result = new ArrayMap<>();
        try {
            Window window = getWindowIfExists(context.getContext());
            if (window != null) {
                WindowManager.LayoutParams attrs = window.getAttributes();
                float brightness = attrs.screenBrightness;
                if (brightness >= 0 && brightness <= 1) {
                    result.put(KEY_VALUE, brightness);
                    context.succeed(result);
                    return;
                }
            }
            // The system setting is on a 0–255 scale; for example, 128 becomes about 0.502. It
            // throws SettingNotFoundException when the value is absent, and that is reported as
            // EXCEPTION.
            int defaultSystemBrightness = Settings.System.getInt(context.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            result.put(KEY_VALUE, defaultSystemBrightness / 255.0f);
            context.succeed(result);
        } catch (Settings.SettingNotFoundException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            context.sendStatus(Status.EXCEPTION);
        }
    }

    @JSBridgeMethod(uiThread = true)
    public void setAlwaysOn(Map<String, Object> param, JSInvokeContext context) {
        Object onValue = param.get("on");
        // isClear is false, so "on" true adds FLAG_KEEP_SCREEN_ON and "on" false clears it.
        setOrClearFlags(context, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, onValue, false);
    }

    @JSBridgeMethod(uiThread = true)
    public void setBrightness(JSONObject param, JSInvokeContext context) {
        float originBrightness;
        try {
            // A missing or non-numeric "brightness" throws here and is answered with PARAM_ERR
            // before any window change.
            originBrightness = (float) param.getFloat("brightness");
        } catch (RuntimeException e) {
            Log.e("Bridge", Log.getStackTraceString(e));
            context.sendStatus(Status.PARAM_ERR);
            return;
        }
        // Clamps to [-1, 1]: 1.7 becomes 1.0 and -3 becomes -1.0. Negative values tell Android to
        // drop the window override and follow the system brightness.
        float brightness = Math.max(-1.0f, Math.min(1.0f, originBrightness));
        Window window = getWindowIfExists(context.getContext());
        if (window != null) {
            try {
                WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.screenBrightness = brightness;
                window.setAttributes(attrs);
                context.succeed(new ArrayMap<>());
            } catch (Exception e) {
                Log.e("Bridge", Log.getStackTraceString(e));
                context.sendStatus(Status.EXCEPTION);
            }
        } else {
            context.sendStatus(Status.NOT_SUPPORTED);
        }
    }

    /**
     * Accepts a Boolean or the exact strings "true" and "false"; "TRUE", "1" and other values get
     * PARAM_ERR. The wanted value is XORed with isClear, which inverts it when isClear is true.
     */
    private void setOrClearFlags(JSInvokeContext context, int windowFlag, Object target, boolean isClear) {
        Window window = getWindowIfExists(context.getContext());
        if (window != null && target != null) {
            boolean targetFlag = false;
            if (target instanceof Boolean) {
                targetFlag = (boolean) target;
            } else if (TextUtils.equals(target.toString(), Boolean.TRUE.toString())) {
                targetFlag = true;
            } else if (TextUtils.equals(target.toString(), Boolean.FALSE.toString())) {
                targetFlag = false;
            } else {
                context.sendStatus(Status.PARAM_ERR);
                return;
            }
            // Example: captureEnabled true with isClear true gives false, so FLAG_SECURE is
            // cleared and screen capture is allowed.
            boolean addFlag = targetFlag^isClear;
            try {
                if (addFlag) {
                    window.addFlags(windowFlag);
                    context.succeed(new ArrayMap<>());

                } else {
                    window.clearFlags(windowFlag);
                    context.succeed(new ArrayMap<>());
                }
                return;
            } catch (Exception e) {
                context.sendStatus(Status.EXCEPTION);
                return;
            }
        }
        // Reached when there is no Activity window or the argument is null.
        context.sendStatus(Status.PARAM_ERR);
    }

    @Nullable
    private Window getWindowIfExists(Context ctx) {
        if (ctx instanceof Activity) {
            return ((Activity) ctx).getWindow();
        }
        return null;
    }

    @JSBridgeMethod(uiThread = true)
    public void setCaptureEnabled(Map<String, Object> param, JSInvokeContext context) {
        // Inverted through isClear: "captureEnabled" false adds FLAG_SECURE.
        Object onValue = param.get("captureEnabled");
        setOrClearFlags(context, WindowManager.LayoutParams.FLAG_SECURE, onValue, true);
    }

    @JSBridgeMethod(uiThread = true)
    public void setOrientation(JSONObject param, JSInvokeContext context) {
        Context mContext = context.getContext();
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            // Defaults to portrait when the parameter object or its "orientation" entry is absent.
            // The comparisons below ignore case, so "LANDSCAPE" is accepted.
            String orientation = "portrait";
            if (param != null && param.containsKey("orientation")) {
                orientation = param.getString("orientation");
            }
            if ((orientation.equalsIgnoreCase("landscape"))) {// 横屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                context.succeed(new ArrayMap<>());
            } else if (orientation.equalsIgnoreCase("portrait")) {// 竖屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                context.succeed(new ArrayMap<>());
            } else {
                context.sendStatus(Status.PARAM_ERR);
            }
        } else {
            context.sendStatus(Status.NOT_SUPPORTED);
        }
    }
}
