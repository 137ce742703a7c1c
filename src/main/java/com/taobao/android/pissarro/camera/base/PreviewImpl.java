/*
 * Abstract surface for the camera preview. Subclasses supply the Surface, the View and readiness,
 * and call dispatchSurfaceChanged to notify the one registered Callback. setSize stores width and
 * height, and the holder and texture accessors return null unless overridden.
 */
package com.taobao.android.pissarro.camera.base;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

public abstract class PreviewImpl {

    public Callback callback;

    public int width;

    public int height;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public abstract Surface getSurface();

    public abstract View getView();

     public abstract Class getOutputClass();

    public abstract void setDisplayOrientation(int displayOrientation);

    public abstract boolean isReady();

    /**
     * Empty hook for subclasses; setSize does not call it.
     */
    public void onSizeChanged(int width,int height){
    }

    public void setSize(int width,int height){
        this.width=width;
        this.height=height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public SurfaceHolder getSurfaceHolder() {
        return null;
    }

    public Object getSurfaceTexture() {
        return null;
    }

    /**
     * Requires setCallback to have been called; with no callback this throws NullPointerException.
     */
    public void dispatchSurfaceChanged(){
        callback.onSurfaceChanged();
    }

    public interface Callback {
        void onSurfaceChanged();
    }

}
