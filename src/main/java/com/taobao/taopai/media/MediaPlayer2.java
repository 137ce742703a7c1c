/*
 * Abstract base for media players that holds one optional listener per event and lets subclasses
 * report events through the final notify and dispatch methods. Each setter replaces its field.
 * Each notify method calls its listener on the calling thread only when the field is non-null, so
 * an unset listener turns the event into a no-op. Subclasses supply playback state and duration,
 * and both position queries return zero unless overridden.
 */
package com.taobao.taopai.media;

import androidx.annotation.Nullable;

public abstract class MediaPlayer2 {

    public interface OnProgressCalback{
        void onProgress(MediaPlayer2 mp, int milliSecond);
    }

    public interface OnErrorCallback {
        void onError(MediaPlayer2 mp, int what, int avErrorDummy, Throwable ee);
    }

    public interface OnCompletionCallback {
        void onCompletion(MediaPlayer2 mp);
    }

    public interface OnStateChangedCallback {
        void onStateChanged(MediaPlayer2 mp, int oldState, int newState);
    }

    public interface OnSeekCompleteCallback {
        void onSeekComplete(MediaPlayer2 mp);
    }

    public OnErrorCallback errorCallback;
    public OnProgressCalback progressCallback;
    public OnCompletionCallback completionCallback;
    public OnStateChangedCallback stateChangedCallback;
    public OnSeekCompleteCallback seekCompleteCallback;

    abstract public boolean isPlaying();
    abstract public boolean isPrepared();
    abstract public void setLooping(boolean loop);
    abstract public void setMuted(boolean mute);
    abstract public int getDuration();
    /**
     * get current position
     */
    public int getCurrentPosition(){
        return 0;
    }
    /**
     * get current buffer position
     */
    public int getBufferedPosition(){
        return 0;
    }

    public void setOnCompletionCallback(OnCompletionCallback callback) {
        this.completionCallback = callback;
    }

    public void setOnErrorCallback(OnErrorCallback callback) {
        this.errorCallback = callback;
    }

    public void setOnProgressCallback(OnProgressCalback callback){
        this.progressCallback = callback;
    }

    public void setOnSeekCompleteCallback(OnSeekCompleteCallback callback) {
        this.seekCompleteCallback = callback;
    }

    public void setOnStateChangedCallback(OnStateChangedCallback callback) {
        this.stateChangedCallback = callback;
    }

    public final void notifyCompletion() {
        if (null != this.completionCallback) {
            this.completionCallback.onCompletion(this);
        }
    }

    /**
     * The decoder value reaches the listener as its third parameter, and ee may be null.
     */
    public final void dispatchError(int what, int decoder, @Nullable Throwable ee) {
        if (null != this.errorCallback) {
            this.errorCallback.onError(this,what,decoder,ee);
        }
    }

    public final void notifyProgress(int ms) {
        if (null != this.progressCallback){
            this.progressCallback.onProgress(this,ms);
        }
    }

    public final void notifySeekComplete() {
        if (null != this.seekCompleteCallback) {
            this.seekCompleteCallback.onSeekComplete(this);
        }
    }

    public final void notifyStateChanged(int oldState,int newState) {
        if (null != this.stateChangedCallback) {
            this.stateChangedCallback.onStateChanged(this,oldState,newState);
        }
    }

    /**
     * Reports an error code pair with no throwable attached.
     */
    public final void notifyError(int what,int decoder) {
        dispatchError(what,decoder,null);
    }

    /**
     * Exceptions are reported with what fixed at 1 and a second code of 0. A listener can tell
     * this apart from notifyError(1, 0) only by the non-null throwable.
     */
    public final void notifyException(Throwable ee) {
        dispatchError(1,0,ee);
    }
}
