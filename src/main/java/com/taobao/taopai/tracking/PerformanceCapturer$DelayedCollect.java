/*
 * Runnable that PerformanceCapturer.collectLater posts with a delay. When run, it starts a
 * CollectTask built from itself, and that task reaches the capturer and listener through these two
 * fields.
 */
package com.taobao.taopai.tracking;

public class PerformanceCapturer$DelayedCollect implements Runnable {
    public final PerformanceCapturer owner;
    public final PerformanceCapturer.OnPerformanceListener listener;

    public PerformanceCapturer$DelayedCollect(PerformanceCapturer owner, PerformanceCapturer.OnPerformanceListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        new PerformanceCapturer$DelayedCollect$CollectTask(this).execute();
    }

}
