// Stand-in for the Taobao account login SDK: receivers of its login broadcasts (in-app broadcasts here).
package com.taobao.login4android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LoginBroadcastHelper {
    private static Context appContext;

    public static void registerLoginReceiver(Context context, BroadcastReceiver receiver) {
        appContext = context.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        for (LoginAction action : LoginAction.values()) {
            filter.addAction(action.name());
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public static void unregisterLoginReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /** Tells the registered receivers of a login outcome. */
    public static void sendLoginBroadcast(LoginAction action) {
        if (appContext != null) {
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(action.name()));
        }
    }
}
