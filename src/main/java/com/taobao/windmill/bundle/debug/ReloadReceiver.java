/*
 * Broadcast receiver that relaunches the held WMLActivity, but only when the broadcast's "appId"
 * extra matches the app id given at construction.
 */
package com.taobao.windmill.bundle.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.microsoft.clarity.gj0.b;
import com.taobao.windmill.bundle.WMLActivity;
import com.taobao.windmill.service.IWMLRouterService;

public class ReloadReceiver extends BroadcastReceiver {

    public String appId;
    public String tag;
    public WMLActivity activity;

    public ReloadReceiver(String appId, String tag, WMLActivity activity) {
        this.appId = appId;
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String appId = intent.getStringExtra("appId");
        // TextUtils.equals treats two nulls as equal, so a broadcast without the extra relaunches
        // only when this receiver's appId is also null.
        if (TextUtils.equals(appId, this.appId)) {
            IWMLRouterService router = b.f().g(IWMLRouterService.class);
            // The activity field is public and may be null, in which case a matching broadcast
            // does nothing.
            if (activity != null) {
                activity.launchApp();
            }
        }
    }

}
