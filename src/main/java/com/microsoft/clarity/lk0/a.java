package com.microsoft.clarity.lk0;

import android.content.Context;

import com.taobao.windmill.rt.app.IDummyInstance;
import com.taobao.windmill.rt.worker.AppWorker;

/** A web app instance's app-level instance: the context its bridge calls outside any page run in. */
public class a implements IDummyInstance {
    public final Context context;
    public AppWorker.WorkerStateListener workerStateListener;

    public a(Context context) {
        this.context = context;
    }

    @Override
    public void setWorkerStateListener(AppWorker.WorkerStateListener listener) {
        workerStateListener = listener;
    }
}
