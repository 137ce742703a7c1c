/*
 * Samples video frames at given timestamps on a background AsyncTask: the constructors build or
 * take the timestamp list, startTask wraps it in a FrameExtractTask, and nothing runs until
 * execute is called, while cancel stops it with interruption allowed.
 */
package com.taobao.taopai.business.record.videopicker;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public class TPMediaFrame {

    public interface IListener {
        void onSuccess(int i, Bitmap bitmap);
    }

    public AsyncTask<String, Bitmap, Boolean> task;

    public TPMediaFrame(com.microsoft.clarity.kh0.a uri, long startTimeMs, long endTimeMs, int cnt, int size, IListener listener) {
        // Integer division spaces cnt points from startTimeMs without reaching endTimeMs: 0 to
        // 1000 with cnt 4 gives 0, 250, 500, 750; a cnt of 0 throws ArithmeticException here.
        long interval = (endTimeMs - startTimeMs) / cnt;
        long[] pts = new long[cnt];
        pts[0] = startTimeMs;
        for (int i = 0; i < cnt - 1; ++i) {
            pts[i + 1] = pts[i] + interval;
        }

        startTask(uri,pts,size,listener);
    }

    public TPMediaFrame(com.microsoft.clarity.kh0.a uri, long[] pts, int size, IListener listener) {
        startTask(uri, pts, size, listener);
    }

    public void cancel() {
        if (task != null) {
            task.cancel(true);
        }

    }

    public void startTask(com.microsoft.clarity.kh0.a uri,long[] pts,int size,IListener listener) {
        int cnt = pts.length;
        if (cnt <= 0) {
            return;
        }
        this.task = new FrameExtractTask(uri,pts,size,listener);
    }

    public void execute() {
        if (this.task != null) {
            this.task.execute(new String[0]);
        }
    }
}
