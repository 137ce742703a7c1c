package com.microsoft.clarity.if_;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A restartable count down on the main thread: h(millisLeft) every interval, g() at the end.
 */
public abstract class a {
    public long millisInFuture;
    public final long interval;
    public long stopTime;
    public boolean running;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                g();
            } else {
                h(left);
                handler.postDelayed(this, Math.min(interval, left));
            }
        }
    };

    public a(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    /** Sets the time to count down from; a running count down starts again from it. */
    public void i(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        if (running) {
            d();
            k();
        }
    }

    /** Starts counting down. */
    public void k() {
        handler.removeCallbacks(tick);
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        running = true;
        handler.post(tick);
    }

    /** Stops counting down. */
    public void d() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public abstract void g();

    public abstract void h(long millisUntilFinished);
}
