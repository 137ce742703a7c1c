/*
 * Registers an in-process LocalBroadcastManager receiver that switches plain-text mode in
 * NetbusConfig when a broadcast with the plain-text action arrives, then shows a short toast whose
 * label depends on the new state.
 */
package com.tmall.wireless.netbus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SettingsReceiver {
    public static final String ACTION_PLAIN_TEXT = "com.tmall.wireless.MTOP_PLAIN_TEXT_ACTION";
    public static final String EXTRA_USE_PLAIN_TEXT = "com.tmall.wireless.use_plain_text";

    public static void registerPlainTextReceiver(Context context) {
        IntentFilter plainTextFilter = new IntentFilter(ACTION_PLAIN_TEXT);
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the extra counts as false, so it switches plain-text mode
                // off.
                boolean use = intent.getBooleanExtra(EXTRA_USE_PLAIN_TEXT, false);
                NetbusConfig.setPlainTextMode(use, false, true);
                Toast.makeText(context, String.format("已 %s 明文传输", use ? "开启" : "关闭"), Toast.LENGTH_SHORT).show();
            }
        }, plainTextFilter);
    }
}
