/*
 * Job-queue service that queues push intents under one job id and, on its worker thread, stamps
 * each with a fixed push-receive action before passing it to each non-null listener of the shared
 * intent-service dispatcher.
 */
package com.global.seller.center.middleware.agoo;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.TempFixedJobIntentService;

import com.global.seller.center.middleware.agoo.dispatcher.IntentServiceDataListener;
import com.global.seller.center.middleware.log.AppLogger;

import java.util.Set;

public class AgooForIMService extends TempFixedJobIntentService {
    /**
     * JobIntentService requires the same job id for all work queued for one service class.
     */
    public static final int JOB_ID = 212200;
    public static final String TAG = "AgooForIMService";


    public static void enqueueMessage(Context context, Intent intent) {
        enqueueWork(context, AgooForIMService.class, JOB_ID, intent);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // Overwrites whatever action the queued intent had, so listeners see one action for every
        // push.
        intent.setAction("com.taobao.message.ripple.intent.action.PUSH_RECEIVE");
        // No catch here, so an exception from a listener leaves this method and skips the
        // remaining listeners.
        synchronized (AgooHelper.getIntentServiceDispatcher()) {
            Set<IntentServiceDataListener> listeners = AgooHelper.getIntentServiceDispatcher().getListeners();
            for (IntentServiceDataListener listener : listeners) {
                AppLogger.log(TAG, "onMessage: listener");
                if (listener != null) {
                    listener.onMessage(getApplicationContext(), intent);
                }
            }
        }
    }
}
