/*
 * Exposes live-room actions to Weex script code. Each method marked @JSMethod can be called from
 * the script side. Most methods that touch the screen first check that the instance's UI context
 * is an Activity. Several of them also do nothing once that Activity is finishing or destroyed.
 * Methods marked uiThread = false run off the UI thread so they can hand a value straight back to
 * the script, and several of them only relay what b.b() reports. Other methods pass their
 * arguments and the script's JSCallback on to d or b.b(). The only state the module keeps is the
 * input dialog that openInputDialog shows and the lifecycle callbacks drop.
 */
package com.zalnotra.live.weex.module;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.zalnotra.android.uikit.view.image.TUrlImageView;
import com.zalnotra.live.fans.FansLiveActivity;
import com.zalnotra.live.fans.view.LiveInputDialog;
import com.sc.lazada.R;
import com.microsoft.clarity.pv.d;
import com.taobao.orange.OrangeConfig;
import com.taobao.phenix.request.SchemeInfo;
import com.taobao.taolive.sdk.ui.view.VideoViewManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class LazadaLiveModule extends WXModule {
    /**
     * Also returned unchanged by getTag, so script code sees the same simple class name used in
     * the log lines.
     */
    public static final String TAG = LazadaLiveModule.class.getSimpleName();
    public static final String MODULE_NAME = "lazlive";

    /**
     * Holds the dialog from the latest openInputDialog call. It is null before the first call,
     * after destroy, and after a stop that found the dialog showing.
     */
    private LiveInputDialog mLiveInputDialog;

    /**
     * Does nothing when the UI context is not an Activity, for example when the instance was built
     * on an application context.
     */
    @JSMethod
    public void closeLive() {
        Context context = mWXSDKInstance.getUIContext();
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            activity.finish();
        }
    }

    /**
     * The value is Configuration.orientation. For example, a portrait screen returns 1
     * (ORIENTATION_PORTRAIT) and a landscape screen returns 2.
     */
    @JSMethod(uiThread = false)
    public int getOrientation() {
        return mWXSDKInstance.getUIContext().getResources().getConfiguration().orientation;
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        Log.i(TAG, "onActivityDestroy");
        // Cleared unconditionally so the module stops referring to a dialog bound to the destroyed
        // Activity.
        mLiveInputDialog = null;
    }

    @Override
    public void onActivityStop() {
        super.onActivityStop();
        Log.i(TAG, "onActivityStop");
        // Only a dialog that is still showing is dismissed and released. A hidden one keeps its
        // reference until destroy or the next openInputDialog.
        if (mLiveInputDialog != null && mLiveInputDialog.isShowing()) {
            mLiveInputDialog.dismiss();
            mLiveInputDialog = null;
        }
    }

    @JSMethod
    public void openInputDialog(final JSCallback jsCallback, final JSONObject params) {
        if (mWXSDKInstance.getUIContext() instanceof Activity) {
            Activity activity = (Activity)mWXSDKInstance.getUIContext();
            // Showing a dialog on a finishing or destroyed Activity would fail, so the call
            // returns without touching the old dialog.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // Every call builds a new dialog and overwrites the field, closing a still-showing one
            // first.
            if (mLiveInputDialog != null && mLiveInputDialog.isShowing()) {
                mLiveInputDialog.dismiss();
            }
            mLiveInputDialog = new LiveInputDialog(activity, R.style.live_input_dialog, params);
            // The listener captures this call's jsCallback, so sent text goes only to the script
            // call that opened this dialog.
            mLiveInputDialog.setSendChatMsgCallback(new LiveInputDialog.OnSendChatMsgCallback() {
                @Override
                public void OnSendChatMsg(String text) {
                    if (jsCallback != null) {
                        jsCallback.invoke(text);
                    }
                }
            });
            mLiveInputDialog.show();
        }
    }

    @JSMethod
    public void poplayer(JSONObject params) {
        if (mWXSDKInstance.getUIContext() instanceof Activity) {
            Activity activity = (Activity)mWXSDKInstance.getUIContext();
            d.b(params, activity);
        }
    }

    @JSMethod(uiThread = true)
    public void resetScreen(JSCallback jsCallback) {
        if (mWXSDKInstance.getUIContext() instanceof Activity) {
            Activity activity = (Activity)mWXSDKInstance.getUIContext();
            if (activity instanceof FansLiveActivity) {
                ((FansLiveActivity) activity).enterImmersiveMode();
            }
        }
    }

    @JSMethod
    public void setLiveBackgroundFromAssets(String filePath) {
        // Any exception is printed and swallowed, so a failure never reaches the script. That
        // includes a ClassCastException when the view with that id is not a TUrlImageView.
        try {
            Context context = mWXSDKInstance.getUIContext();
            if (context instanceof Activity) {
                Activity activity = (Activity)context;
                // Skipped once the Activity is finishing or destroyed, since its view tree is
                // being torn down.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                TUrlImageView imageView =
                        (TUrlImageView)activity.findViewById(R.id.taolive_video_background);
                // A layout without that id yields null here, and the call then does nothing.
                if (imageView != null) {
                    imageView.setImageUrl(SchemeInfo.wrapAsset(filePath));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void setLiveBackgroundFromResId(int resId) {
        try {
            Context context = mWXSDKInstance.getUIContext();
            if (context instanceof Activity) {
                Activity activity = (Activity)context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                TUrlImageView imageView =
                        (TUrlImageView)activity.findViewById(R.id.taolive_video_background);
                if (imageView != null) {
                    imageView.setImageUrl(SchemeInfo.wrapRes(resId));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void setLiveBackgroundFromUrl(String url) {
        try {
            Context context = mWXSDKInstance.getUIContext();
            if (context instanceof Activity) {
                Activity activity = (Activity)context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                TUrlImageView imageView =
                        (TUrlImageView)activity.findViewById(R.id.taolive_video_background);
                if (imageView != null) {
                    imageView.setImageUrl(url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void setVideoFrameLayoutParams(JSCallback jsCallback, JSONObject params) {
        if (params != null) {
            VideoViewManager.getInstance().setVideoConfig(params);
            if (jsCallback != null) {
                jsCallback.invoke(null);
            }
        }
    }

    @JSMethod
    public void switchOrientation() {
        Context context = mWXSDKInstance.getUIContext();
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            int screenOrientation = context.getResources().getConfiguration().orientation;
            if (Configuration.ORIENTATION_PORTRAIT == screenOrientation) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }


    @JSMethod
    public void toSmallWindow(final JSCallback jsCallback) {
        if (mWXSDKInstance.getUIContext() instanceof Activity) {
            Activity activity = (Activity)mWXSDKInstance.getUIContext();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            com.microsoft.clarity.pv.b.b().p(new Runnable() {
                @Override
                public void run() {
                    if (jsCallback != null) {
                        jsCallback.invoke(null);
                    }
                }
            });
        }
    }

    @JSMethod(uiThread = false)
    public String getConfig(@NonNull String groupName, @NonNull String key, String defaultValue) {
        return OrangeConfig.getInstance().getConfig(groupName, key, defaultValue);
    }

    @JSMethod(uiThread = false)
    public String getFromUrl() {
        return com.microsoft.clarity.pv.b.b().a();
    }

    @JSMethod(uiThread = false)
    public JSONObject getLiveDetail() {
        return com.microsoft.clarity.pv.b.b().d();
    }

    @JSMethod(uiThread = false)
    public String getTag() {
        return TAG;
    }

    @JSMethod(uiThread = false)
    public JSONObject getVideoBounds() {
        return com.microsoft.clarity.pv.b.b().e();
    }

    @JSMethod(uiThread = false)
    public boolean isGetFirstFrame() {
        return com.microsoft.clarity.pv.b.b().f();
    }

    @JSMethod(uiThread = false)
    public boolean isInterceptBack() {
        return com.microsoft.clarity.pv.b.b().g();
    }

    @JSMethod(uiThread = false)
    public int isLogin() {
        return 0;
    }


    @JSMethod
    public void sendCountValue(JSONObject att, JSCallback jsCallback) {
        d.c(att, jsCallback);
    }

    @JSMethod
    public void sendPopLayerBroadcast(String type) {
    }




    @JSMethod
    public void sendPowerMsg(JSONObject attribute, String powerType, JSCallback jsCallback) {
        d.d(attribute, powerType, jsCallback);
    }

    @JSMethod
    public void sendTextPowerMsg(JSONObject attribute, JSCallback jsCallback) {
        d.e(attribute, jsCallback);
    }

    @JSMethod(uiThread = false)
    public void setInterceptBack(boolean intercept) {
        com.microsoft.clarity.pv.b.b().k(intercept);
    }



    @JSMethod
    public void showOrHidePlayerProgress(final JSCallback jsCallback) {
        com.microsoft.clarity.pv.b.b().o();
    }


    @JSMethod(uiThread = false)
    public void test(JSONObject params) {
        if (params != null) {
            Log.i(TAG, params.toJSONString());
        }
    }

}
