/*
 * Broadcast receiver that relaunches the held WMLActivity, if any, on every broadcast it receives,
 * ignoring the intent.
 */
package com.taobao.windmill.bundle.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.windmill.bundle.WMLActivity;

public class WXRemoteDebugReceiver extends BroadcastReceiver {

    public WMLActivity activity;

    public WXRemoteDebugReceiver(WMLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity != null) {
            activity.launchApp();
        }
    }

}
