/*
 * Detects when the thread that created the singleton becomes idle by repeatedly registering a
 * one-shot MessageQueue idle handler, each registration scheduled by a delayed message. Idleness
 * is declared once idle callbacks keep arriving with gaps under MAX_IDLE_TIMEOUT for at least
 * MAX_IDLE_TIME; the detector then stops, stops any UiMonitor and reports to the callback. If
 * MIN_IDLE_TIMEOUT passes after startMonitor first, a UiMonitor is started. isStop never returns
 * to false, so detection runs at most once per instance.
 */
package com.zalnotra.android.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.util.Printer;

import com.zalnotra.android.monitor.UiMonitor;

/**
 * Idle detection related tools class
 */
public class IdleDetector {

    /**
     * Milliseconds after startMonitor before a UiMonitor is started while idleness is still
     * undetected; it is not final, so it can be changed.
     */
    public static int MIN_IDLE_TIMEOUT = 2000;
    public static final int MAX_IDLE_TIME = 800;
    public static final int MAX_IDLE_TIMEOUT = 100;
    public static final int DETECT_INTERVAL = 50;
    private static IdleDetector sIdleDetector;
    public static boolean checkUiThread = false;

    /**
     * -1 until the first idle callback; mFirstIdleTime marks the start of the current unbroken
     * idle run.
     */
    private long mFirstIdleTime = -1;
    private long mLastIdleTime = -1;
    private UiMonitor mUiMonitor;
    private long mStartTime;
    private IIdleCallback mIIdleCallback;
    private DetectorHandler detectorHandler = new DetectorHandler();

    private boolean isStop = false;
    private boolean isDetectedIdle = false;

    /**
     * Built by the no-argument Handler constructor during getInstance, so it uses the looper of
     * the thread that first calls getInstance, and handleMessage adds the idle handler to that
     * same queue.
     */
    public class DetectorHandler extends Handler {
        static final int MSG_DETECT = 1;

        private DetectorHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DETECT) {
                Looper.myQueue().addIdleHandler(mIdleHandler);
            }
        }
    }

    private MessageQueue.IdleHandler mIdleHandler = new MessageQueue.IdleHandler() {

        @Override
        public boolean queueIdle() {
            // Example: callbacks at 0, 60 and 120 ms keep mFirstIdleTime at 0, and one at 800 ms
            // or later declares idle; a callback 150 ms after the previous one restarts the run
            // from that time.
            long now = System.currentTimeMillis();
            if (mFirstIdleTime < 0) {
                mFirstIdleTime = now;
                mLastIdleTime = now;
            }
            //when there is a long time break, it considers that user is busy, so reset the first time
            if ((now - mLastIdleTime) >= MAX_IDLE_TIMEOUT) {
                mFirstIdleTime = now;
            }

            mLastIdleTime = now;

            //if the idle time is less than MAX_IDLE_TIME, consider that current is not idle
            if ((now - mFirstIdleTime) >= MAX_IDLE_TIME) {
                isStop = true;
                isDetectedIdle = true;

                if (mUiMonitor != null) {
                    mUiMonitor.stop();
                    mUiMonitor = null;
                }

                if (mIIdleCallback != null) {
                    mIIdleCallback.onIdleDetector(System.currentTimeMillis());
                }
            } else {
                if (!isStop) {
                    if (mUiMonitor == null && now - mStartTime >= MIN_IDLE_TIMEOUT) {
                        mUiMonitor = new UiMonitor();
                        mUiMonitor.start(5);
                    }
                    detectorHandler.sendEmptyMessageDelayed(DetectorHandler.MSG_DETECT, DETECT_INTERVAL);
                }
            }
            // Returning false removes this handler after one call; the delayed MSG_DETECT message
            // adds it again.
            return false;
        }
    };

    public static IdleDetector getInstance() {
        if (sIdleDetector == null) {
            synchronized (IdleDetector.class) {
                if (sIdleDetector == null) {
                    sIdleDetector = new IdleDetector();
                }
            }
        }
        return sIdleDetector;
    }

    public void startMonitor() {
        if (isStop) return;
        if (checkUiThread) {

            Printer printer = new Printer() {

                @Override
                public void println(String x) {
                    Log.e("lazada_startup", x);
                }
            };

            Looper.getMainLooper().setMessageLogging(printer);
        }
        mStartTime = System.currentTimeMillis();
        detectorHandler.sendEmptyMessageDelayed(DetectorHandler.MSG_DETECT, 10);
    }

    public void stopMonitor() {
        if (isStop) return;
        isStop = true;
        detectorHandler.removeMessages(DetectorHandler.MSG_DETECT);
        if (mUiMonitor != null) {
            mUiMonitor.stop();
            mUiMonitor = null;
        }
    }

    public boolean isDetectedIdle() {
        return isDetectedIdle;
    }

    public boolean isStop() {
        return isStop;
    }

    public void setIIdleCallback(IIdleCallback callback) {
        mIIdleCallback = callback;
    }

    public interface IIdleCallback {
        void onIdleDetector(long timestamp);
    }

}
