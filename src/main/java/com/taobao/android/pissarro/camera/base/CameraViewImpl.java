/*
 * Abstract camera backend that owns a PreviewImpl for display and a Callback for events.
 * Subclasses supply opening, closing, focus, flash, facing, aspect ratio and orientation. The
 * on-screen view comes from the preview, and camera open, close and picture bytes are reported
 * through Callback.
 */
package com.taobao.android.pissarro.camera.base;

import android.view.MotionEvent;
import android.view.View;

import java.util.Set;

public abstract class CameraViewImpl {

    public final Callback callback;

    public final PreviewImpl preview;

    public CameraViewImpl(Callback callback, PreviewImpl preview) {
        this.callback = callback;
        this.preview = preview;
    }

    /**
     * Delegates to the preview, so the camera has no view of its own.
     */
    public View getView() {
        return preview.getView();
    }

    public abstract boolean isCameraOpened();

    public abstract void start();

    public abstract void stop();

    public abstract AspectRatio getAspectRatio();

    public abstract Set<AspectRatio> getSupportedAspectRatios();

    public abstract boolean getAutoFocus();

    public abstract int getFlash();

    public abstract int getFacing();

    public abstract boolean setAspectRatio(AspectRatio ratio);

    public abstract void setAutoFocus(boolean autoFocus);

    public abstract void setFlash(int flash);

    public abstract void setFacing(int facing);

    public abstract void setDisplayOrientation(int displayOrientation);

    public abstract int getDisplayOrientation();

    public abstract void focusAt(View view,MotionEvent motionEvent);

    public abstract boolean isPreviewActive();

    public interface Callback {
        void onCameraOpened();

        void onCameraClosed();

        void onPictureTaken(byte[] data);

    }

}
