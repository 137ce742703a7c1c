/*
 * Wraps a native message queue whose handle nInitialize creates in the constructor and release()
 * passes to nRelease; finalize() only logs a leak when release() was never called and frees
 * nothing itself. With a Handler, the constructor posts a task that attaches the native queue to
 * the handler's looper thread, execute() is allowed only on that thread, and release() posts the
 * native release to that thread too. Without a Handler, release happens inline on the caller and
 * execute() runs on any thread.
 */
package com.taobao.taopai.jni;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.microsoft.clarity.lg0.MediaLog;
import com.taobao.taopai.exception.CalledFromWrongThreadException;

public class MessageQueue {

    public static final String TAG = "MessageQueue";

    @Nullable
    public final Handler handler;
    /**
     * Native handle; release() resets it to 0, which marks the queue as released, makes a second
     * release() a no-op and silences the leak warning.
     */
    public long nativeQueue;

    public MessageQueue() {
        this(null);
    }

    public MessageQueue(@Nullable Handler handler) {
        this.handler = handler;
        this.nativeQueue = nInitialize();

        if (null != handler) {
            handler.post(new Runnable() {
                // Evaluated when the runnable is created inside the constructor, so the handle is
                // read on the constructing thread, not when the posted task later runs.
                final long queue = getNativeQueue(MessageQueue.this);

                @Override
                public void run() {
                    attachCurrentThread(queue);
                }
            });
        }
    }

    private static native boolean nAttachCurrentThread(long queue);

    public static boolean attachCurrentThread(long queue) {
        return nAttachCurrentThread(queue);
    }

    private static native long nInitialize();

    private static native void nRelease(long queue);

    public long getNativeHandle() {
        return nativeQueue;
    }

    public static long getNativeQueue(MessageQueue     queue) {
        return queue.nativeQueue;
    }

    public void assertOnLooperThread() {
        if (!isOnLooperThread()) {
            throw new CalledFromWrongThreadException();
        }
    }

    public static void releaseNative(long nativeQueue) {
        nRelease(nativeQueue);
    }

    public void release() {
        if (0 == nativeQueue) {
            return;
        }

        if (null != handler) {
            // With a handler the native release is posted to its looper rather than done inline. The
            // handle is captured now because the field is set to 0 before the runnable runs.
            handler.post(new Runnable(){
                final long queue = nativeQueue;

                @Override
                public void run() {
                    releaseNative(queue);
                }
            });
        } else {
            nRelease(this.nativeQueue);
        }

        this.nativeQueue = 0;
    }

    @Override
    public void finalize() {
        if (0 != nativeQueue) {
            MediaLog.warn(TAG, "LEAK " + this);
        }
    }
    public boolean isOnLooperThread() {
        if (null == handler) {
            // With no handler there is no looper thread to match, so this is false and
            // assertOnLooperThread always throws.
            return false;
        }

        return handler.getLooper() == Looper.myLooper();
    }

    private static native void nExecute(long queue);

    public void execute() throws CalledFromWrongThreadException {
        // Without a handler no thread check is made and nExecute runs on whatever thread calls.
        if ((null != handler)&&(!isOnLooperThread())) {
            throw new CalledFromWrongThreadException();
        }

        nExecute(nativeQueue);
    }

    private static native void nExecuteUntil(long queue, long deadline);

    public void executeUntil(long deadline) {
        nExecuteUntil(nativeQueue, deadline);
    }
}
