package com.taobao.taopai.tracking;

import android.os.AsyncTask;

/** Collects the capturer's figures off the main thread (collect blocks for about 200 ms) and hands them to the listener. */
public class PerformanceCapturer$DelayedCollect$CollectTask extends AsyncTask<Void, Void, Void> {
    private final PerformanceCapturer$DelayedCollect holder;

    public PerformanceCapturer$DelayedCollect$CollectTask(PerformanceCapturer$DelayedCollect holder) {
        this.holder = holder;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        PerformanceCapturer.collectAndNotify(holder.owner, holder.listener);
        return null;
    }
}
