/*
 * Listens for the in-process ACTION_TO_BACKGROUND broadcast through LocalBroadcastManager and
 * calls a.f() on each one.
 */
package com.sc.lazada.app.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.microsoft.clarity.vc.a;

public class ToBackgroundReceiver extends BroadcastReceiver {

    public static final String ACTION_TO_BACKGROUND = "APP_FROM_FOREGROUND_TO_BACKGROUND";

    /**
     * Returns the registered instance. The caller must keep it and later pass a context to
     * unregister, because only that instance is removed.
     */
    public static ToBackgroundReceiver register(Context context){
        ToBackgroundReceiver receiver = new ToBackgroundReceiver();
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_TO_BACKGROUND));
        return receiver;
    }

    public void unregister(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        a.f();
    }
}
