/*
 * Times face detection over windows of about intervalMs and gives each waiting listener a one-shot
 * DetectStats of total detection ms and detection count. addListener enables collection and posts
 * a timeout; onDetectBegin cancels it, opens the window and stamps the start, onDetectEnd adds the
 * elapsed time, and the first begin past the window reports and resets. If no detection begins
 * within TIMEOUT_MS, handleMessage sends empty stats instead. Handler(this) binds to the
 * constructing thread's Looper, so the instance must be created on a thread that has one.
 */
package com.taobao.taopai.business.session;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.taobao.taopai.recoder.FaceDetectWorker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class FaceDetectCollector implements FaceDetectWorker.StatisticsCallback, Handler.Callback {

    public static final String TAG = "FaceDetectCollector";

    public static final int MSG_TIMEOUT = 110;

    //添加监听后仍未开始检测人脸的超时时间
    public static final long TIMEOUT_MS = 1500L;

    public long startTime;
    public long detectStart;
    public long totalDetectTime;
    public int frameCount;
    public long intervalMs = 1000L;

    public AtomicBoolean enabled = new AtomicBoolean(false);
    public List<OnFaceCollectorListener> listeners = new CopyOnWriteArrayList<>();

    public AtomicBoolean detecting = new AtomicBoolean(false);
    public boolean started = false;
    public Handler handler = new Handler(this);

    public static class DetectStats {
        public double totalTime;
        public int count;

        public DetectStats() {
        }

        public DetectStats(double totalTime, int count) {
            this.totalTime = totalTime;
            this.count = count;
        }
    }

    public interface OnFaceCollectorListener {
        void onCollectorComplete(DetectStats stats);
    }

    public static long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    public final void tryReport(long timestamp) {
        if (timestamp - startTime >= intervalMs) {
            report(timestamp - startTime);
            started = false;
            totalDetectTime = 0L;
            frameCount = 0;
        }
    }

    /**
     * Sends even when count is 0, and disabling before the loop keeps later detections out of the
     * reported window.
     */
    public final void report(long span) {
        double time = totalDetectTime;
        int count = frameCount;
        enabled.set(false);

        DetectStats stats = new DetectStats(time, count);
        for (OnFaceCollectorListener listener : listeners) {
            listener.onCollectorComplete(stats);
        }
        listeners.clear();

        com.microsoft.clarity.lg0.MediaLog.info(TAG, "time = " + time + "   count = " + count);
    }


    public void addListener(OnFaceCollectorListener listener) {
        enabled.set(true);
        listeners.add(listener);
        // Only one timeout is kept pending, so adding several listeners before detection starts
        // does not extend the 1500 ms wait.
        if (!handler.hasMessages(MSG_TIMEOUT)) {
            handler.sendEmptyMessageDelayed(MSG_TIMEOUT, TIMEOUT_MS);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_TIMEOUT) {
            //超时后仍没有检测到脸,则直接返回空结果
            enabled.set(false);

            for (OnFaceCollectorListener listener : listeners) {
                listener.onCollectorComplete(new DetectStats());
            }

            listeners.clear();
        }
        return false;
    }

    @Override
    public void onDetectBegin(long timestamp) {
        if (!enabled.get()) {
            detecting.set(false);
            return;
        }

        detecting.set(true);
        //移除超时消息
        handler.removeMessages(MSG_TIMEOUT);

        // The passed timestamp is replaced by uptimeMillis so begin and end are measured on the
        // same clock.
        timestamp = uptimeMillis();
        if (!started) {
            started = true;
            startTime = timestamp;
        }

        detectStart = timestamp;
        tryReport(timestamp);
    }

    @Override
    public void onDetectEnd(long timestamp) {
        // An end counts only if its begin was seen while enabled, so a detection already running
        // when a listener is added is skipped.
        if (!enabled.get() || !detecting.get()) {
            return;
        }

        long span = uptimeMillis() - detectStart;
        ++frameCount;
        totalDetectTime += span;
    }

}
