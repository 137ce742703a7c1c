/*
 * Shows a Weex page in a modal AlertDialog, rendered in a child instance created from the current
 * QAP instance. show parses the size, stores the callbacks and starts an async render. The render
 * listener callbacks then build the dialog when the view is created, display and size it when
 * rendering succeeds, and send render exceptions to fail. hide, on a module holding no dialog, is
 * relayed to the same module in the parent instance. There it invokes notify, dismisses the dialog
 * and destroys the child. Cancelling the dialog notifies with an empty object.
 */
package com.taobao.qianniu.qap.bridge.we;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.taobao.qianniu.qap.QAPEnvironment;
import com.taobao.qianniu.qap.container.we.QAPWXSDKInstance;
import com.taobao.qianniu.qap.plugin.QAPApp;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.utils.WXUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class QAPDialogModule extends WXModule implements DialogInterface.OnCancelListener, IWXRenderListener {

    /**
     * Also used to address the parent instance's copy of this module when hide is relayed.
     */
    public static final String NAME = "qapfullscreendialog";
    /**
     * Dialog size in pixels, applied in onRenderSuccess; it falls back to 0F when the option is
     * missing.
     */
    private float width;
    private float height;
    /**
     * Callbacks from the latest show call: notify gets hide results, or an empty object on cancel,
     * and fail gets render errors.
     */
    private JSCallback notify;
    private JSCallback fail;
    /**
     * Read when the dialog is built in onViewCreated, so show must set it before the child view is
     * created.
     */
    private boolean cancelOnTouch;
    private AlertDialog alertDialog;
    /**
     * Child instance rendering the dialog page; it is reset to null after hide or cancel destroys
     * it.
     */
    private QAPWXSDKInstance mChildInstance;

    @JSMethod
    public void show(String pageId, JSONObject options, JSCallback success, JSCallback fail, JSCallback notify) {
        this.notify = notify;
        this.fail = fail;

        String widthStr = options.getString("width");
        String heightStr = options.getString("height");
        DisplayMetrics dm = mWXSDKInstance.getContext().getResources().getDisplayMetrics();
        boolean widthHasRem = widthStr != null && widthStr.contains("rem");
        boolean heightHasRem = heightStr != null && heightStr.contains("rem");

        if (widthHasRem) {
            // Keeps only the text before the first "rem", so "600rem" becomes "600".
            widthStr = widthStr.substring(0, widthStr.indexOf("rem"));
        }
        if (heightHasRem) {
            heightStr = heightStr.substring(0, heightStr.indexOf("rem"));
        }

        width = WXUtils.getFloat(widthStr, 0F);
        height = WXUtils.getFloat(heightStr, 0F);

        // "rem" sizes are relative to a 750-unit wide screen
        float rem = dm.widthPixels / 750F;
        // On a screen 1080 pixels wide, rem is 1.44, so 600rem gives 864 pixels. Values without
        // rem are used as plain pixels.
        if (widthHasRem && width > 0) {
            width *= rem;
        }
        if (heightHasRem && height > 0) {
            height *= rem;
        }

        // fastjson's getBooleanValue yields false when the key is absent.
        boolean showMask = options.getBooleanValue("showMask");
        cancelOnTouch = options.getBooleanValue("cancelOnTouch");
        JSON data = options.getJSONObject("data");

        // Any earlier child and dialog are torn down first, so only the newest page remains.
        if (mChildInstance != null) {
            mChildInstance.destroy();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        QAPWXSDKInstance qapParentInstance = (QAPWXSDKInstance) mWXSDKInstance;
        // The cast requires this module to run inside a QAPWXSDKInstance, and the same holds for
        // hide.
        mChildInstance = qapParentInstance.createInstance(pageId);

        // The dialog is created and shown only through these listener callbacks, after the
        // asynchronous render reaches them.
        mChildInstance.registerRenderListener(this);
        Map<String, Object> renderParams = new HashMap<>();
        renderParams.putAll(QAPEnvironment.getInstance().getParams());
        QAPApp qapApp = mChildInstance.getPageRecord().getQAPApp();
        // Pages without a QAPApp get the version string NonApp.
        String appVersion = "NonApp";
        if (qapApp != null) {
            appVersion = qapApp.getVersionName();
        }
        renderParams.put("QAPAppVersion", appVersion);
        mChildInstance.renderByUrl("default", pageId, renderParams, data == null ? null : data.toJSONString(), WXRenderStrategy.APPEND_ASYNC);
    }

    @JSMethod
    public void hide(JSONObject notifyResult) {
        if (alertDialog == null) {
            // The dialog lives in the parent instance; forward the call there
            QAPWXSDKInstance qapParentInstance = (QAPWXSDKInstance) mWXSDKInstance;
            if (!TextUtils.isEmpty(qapParentInstance.getParentInstanceId())) {
                JSONArray params = new JSONArray();
                params.add(notifyResult);
                WXSDKManager.getInstance().getWXBridgeManager().callModuleMethod(qapParentInstance.getParentInstanceId(), NAME, "hide", params);
            }
            return;
        }
        // Notify runs before the dismiss and receives the object the page passed to hide.
        if (notify != null) {
            notify.invoke(notifyResult);
        }
        alertDialog.dismiss();
        if (mChildInstance != null) {
            mChildInstance.destroy();
            mChildInstance = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs when the dialog is cancelled, which setCancelable allows only if cancelOnTouch was
        // true.
        if (notify != null) {
            notify.invoke(new JSONObject());
        }
        if (mChildInstance != null) {
            mChildInstance.destroy();
            mChildInstance = null;
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        // The dialog is shown first. Then its window is given a transparent background, zero
        // padding and the size computed in show.
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        alertDialog.getWindow().setLayout((int) this.width, (int) this.height);
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        view.setBackgroundDrawable(new ColorDrawable(0));
        // Wraps the child's view, made transparent, in a dialog using the transparent style, and
        // registers this module as its cancel listener.
        alertDialog = new AlertDialog.Builder(mWXSDKInstance.getContext(), com.sc.lazada.R.style.transparent).setView(view).setCancelable(cancelOnTouch).setOnCancelListener(this).create();
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        // Render errors reach fail as an ApiPluginResult holding the error code and message.
        ApiPluginResult result = new ApiPluginResult();
        result.setCode(errCode);
        result.setErrorMsg(msg);
        if (fail != null) {
            fail.invoke(result.toJSONObject());
        }
    }

    private static Pattern nonDigitPattern = Pattern.compile("[^0-9]");

}
