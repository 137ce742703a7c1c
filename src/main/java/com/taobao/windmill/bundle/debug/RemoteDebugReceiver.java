/*
 * Broadcast receiver that relaunches the held WMLActivity on every broadcast it gets, without
 * checking the intent's extras or the stored appId and tag.
 */
package com.taobao.windmill.bundle.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.microsoft.clarity.gj0.b;
import com.taobao.windmill.bundle.WMLActivity;
import com.taobao.windmill.service.IWMLRouterService;

public class RemoteDebugReceiver extends BroadcastReceiver {

    public String appId;
    public String tag;
    public WMLActivity activity;

    public RemoteDebugReceiver(String appId, String tag, WMLActivity activity) {
        this.appId = appId;
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IWMLRouterService router = b.f().g(IWMLRouterService.class);
        // A null activity turns the broadcast into a no-op.
        if (activity != null) {
            activity.launchApp();
        }
    }

}
