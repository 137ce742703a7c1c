// Stand-in for the remote-config SDK's connectivity receiver (com.taobao.orange.receiver): on a
// connectivity change it reloads the local settings, as the SDK refetches its configs.
package com.taobao.orange.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.orange.OrangeConfig;

public class OrangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        OrangeConfig.getInstance().reload();
    }
}
