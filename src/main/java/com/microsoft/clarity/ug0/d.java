package com.microsoft.clarity.ug0;

import android.os.Handler;
import android.os.HandlerThread;

/** A command queue of the GL device: its commands run in order on its own thread. */
public class d {
    private final HandlerThread thread = new HandlerThread("gl-queue");
    private final Handler handler;
    private final v device;
    private e0 current;

    d(v device) {
        this.device = device;
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** the queue's handler */
    public Handler h() {
        return handler;
    }

    /** the GL device the queue belongs to */
    public v g() {
        return device;
    }

    /** runs the command on the queue */
    public void a(Runnable command) {
        handler.post(command);
    }

    /** draws into the output from now on */
    public void l(e0 output) {
        current = output;
    }

    /** shows what was drawn into the output */
    public void c(e0 output) {
        output.presented++;
    }

    void quit() {
        thread.quitSafely();
    }
}
