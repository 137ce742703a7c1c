package com.global.seller.center.middleware.agoo.dispatcher;

import android.content.Context;
import android.content.Intent;

/**
 * Hears the pushes queued for IM, off the main thread.
 */
public interface IntentServiceDataListener {
    void onMessage(Context context, Intent intent);
}
