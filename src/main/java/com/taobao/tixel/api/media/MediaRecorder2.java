/*
 * Base for a closeable recorder that notifies optional listeners of completion, errors, progress
 * and a generic event. Each listener sits in a public field, set by its setter or directly. Each
 * dispatch method calls its listener only when the field is non-null, so an unset listener makes
 * that dispatch a no-op.
 */
package com.taobao.tixel.api.media;

import java.io.Closeable;

public abstract class MediaRecorder2 implements Closeable
{
    public interface OnCompletionCallback
    {
        void onCompletion(MediaRecorder2 sender);
    }

    public interface OnErrorCallback
    {
        void onError(MediaRecorder2 sender , int what, Throwable error);
    }

    public interface OnProgressCallback
    {
        void onProgress(MediaRecorder2 sender , int value);
    }

    /**
     * Public, so they may be assigned without the setters.
     */
    public OnCompletionCallback completionCallback;
    public OnErrorCallback errorCallback;
    public OnProgressCallback progressCallback;
    public OnEventCallback<MediaRecorder2, Void> eventCallback;

    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;

    public void dispatchCompletion()
    {
        // Reading the field once keeps the check and the call on the same listener even if another
        // thread clears it in between; the other dispatch methods do the same.
        OnCompletionCallback callback = this.completionCallback;
        if (null != callback) {
            callback.onCompletion(this);
        }
    }

    public void dispatchError(int what, Throwable error)
    {
        OnErrorCallback callback = this.errorCallback;
        if (null != callback) {
            callback.onError(this, what, error);
        }
    }

    public void dispatchProgress(int progress)
    {
        OnProgressCallback callback = this.progressCallback;
        if (null != callback) {
            callback.onProgress(this, progress);
        }
    }

    public final void dispatchEvent()
    {
        OnEventCallback<MediaRecorder2, Void> callback = this.eventCallback;
        if (null != callback) {
            // The payload type is Void, so null is the only value passed.
            callback.onEvent(this, null);
        }
    }

    /**
     * Redeclared without IOException, so callers need not catch it.
     */
    @Override
    public abstract void close();

    public abstract int getState();

    public void setCompletionCallback(OnCompletionCallback value)
    {
        this.completionCallback = value;
    }

    public void setErrorCallback(OnErrorCallback value)
    {
        this.errorCallback = value;
    }

    public void setProgressCallback(OnProgressCallback value)
    {
        this.progressCallback = value;
    }

    public void setEventCallback(OnEventCallback<MediaRecorder2, Void> value)
    {
        this.eventCallback = value;
    }
}
