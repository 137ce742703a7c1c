package com.microsoft.clarity.jd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.microsoft.clarity.ed0.ApiPluginResult;
import com.taobao.qianniu.qap.bridge.CallbackContext;

/** Opens the app's feedback screen for a plugin page (b) and answers the page when it closes (a). */
public class d {
    private final Context context;
    private final CallbackContext callbackContext;

    public d(Context context, CallbackContext callbackContext) {
        this.context = context;
        this.callbackContext = callbackContext;
    }

    public void b(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("lazadaseller://com.sc.lazada/mine/feedback"));
        intent.setPackage(context.getPackageName());
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void a(int requestCode, int resultCode, Intent data) {
        ApiPluginResult result = new ApiPluginResult();
        result.setCode(resultCode == Activity.RESULT_OK ? "QAP_SUCCESS" : "QAP_CANCELED");
        if (resultCode == Activity.RESULT_OK) {
            callbackContext.success(result);
        } else {
            callbackContext.fail(result);
        }
    }
}
