/*
 * A bound service that gives every client the same BinderPoolImpl instance. onStartCommand only
 * logs the flags and start id, then returns the default result.
 */
package com.sc.lazada.app.plugin;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.log.AppLogger;
import com.sc.lazada.app.main.BinderPoolImpl;

public class PluginService extends Service {

    public Binder binderPool = new BinderPoolImpl();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.log("Service", "onstartcommand=" + flags + "  " + startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binderPool;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
