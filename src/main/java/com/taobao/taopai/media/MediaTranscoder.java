/*
 * Runs a native transcode from a source file to a destination file and reports the end to a Client
 * through Android Handler messages. The native side is created from a MessageQueue handle. A
 * MSG_FINISH message that reaches handleMessage carries the result in arg1 and goes on to
 * notifyFinished. The finished flag is cleared only by a start that returns 0, and it is set again
 * when the finish message arrives.
 */
package com.taobao.taopai.media;

import android.os.Handler;
import android.os.Message;

import com.microsoft.clarity.lg0.MediaLog;
import com.taobao.taopai.jni.MessageQueue;

import java.io.Closeable;
import java.io.File;

public class MediaTranscoder implements Closeable, Handler.Callback {
    public static final String TAG = "MediaTranscoder";
    public static final int MSG_FINISH = 0;

    public long nativeHandle;

    public final Client client;
    public boolean finished;

    public interface Client {
        void onFinish(MediaTranscoder transcoder, int result);
    }

    public MediaTranscoder(
            MessageQueue queue,
            Client client) {
        this.client = client;
        nativeHandle = nInitialize(queue.getNativeHandle());
    }

    /**
     * Declared as an instance method, so the native side receives this object as well as the queue
     * handle.
     */
    private native long nInitialize(long queueHandle);

    private static native void nSetSourceURL(long handle, String url);

    private static native void nSetDestURL(long handle, String url);

    private static native int nStart(long handle);

    private static native void nStop(long handle);

    private static native void nClose(long handle);

    public boolean isFinished() {
        return finished;
    }

    public void setSource(File path) {
        nSetSourceURL(nativeHandle, path.getAbsolutePath());
    }

    public void setDestination(File path) {
        nSetDestURL(nativeHandle, path.getAbsolutePath());
    }

    /**
     * A nonzero result leaves finished as it was and is only returned to the caller.
     */
    public int start() {
        int result = nStart(nativeHandle);
        if (0 == result) {
            finished = false;
        }
        return result;
    }

    public void stop() {
        nStop(nativeHandle);
    }

    public final void notifyFinished(int result) {
        // The flag is set before the callback, so isFinished already returns true inside onFinish.
        finished = true;
        if (null != client) {
            client.onFinish(this, result);
        }
    }

    @Override
    public void close() {
        if (0L == nativeHandle) {
            return;
        }

        nClose(nativeHandle);
        nativeHandle = 0L;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void finalize() {
        close();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Exceptions thrown by the client are logged instead of propagated, and true is returned
        // for every message, including unknown what values.
        try {
            if (msg.what == MSG_FINISH) {
                notifyFinished(msg.arg1);
            }
        } catch (Throwable ee) {
            MediaLog.error(TAG, "uncaught exception", ee);
        }
        return true;
    }
}
