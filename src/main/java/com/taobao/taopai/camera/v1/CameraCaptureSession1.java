/*
 * Runs one capture session on a CameraDevice1. It sorts the given targets into a display holder,
 * preview receivers and a picture receiver, owns a pool of preview buffers, and fans each returned
 * frame out to every preview receiver. Request methods such as autoFocus, capture, reconfigure and
 * requestClose only hand work to the device, which then calls focusAt, takePicture, configure and
 * close on its handler thread. State changes reach the client through StateCallback, always posted
 * to the session's own handler. queuedBuffers, bufferRecycler and autoFocusCallback track what is
 * outstanding with the camera.
 */
package com.taobao.taopai.camera.v1;

import android.hardware.Camera;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.microsoft.clarity.hg0.d;
import com.microsoft.clarity.lg0.MediaLog;
import com.microsoft.clarity.mg0.ImagePlane;
import com.microsoft.clarity.mg0.y;
import com.taobao.taopai.ref.ObjectRecycler;
import com.taobao.taopai.ref.PassRef;
import com.taobao.tixel.api.android.camera.PictureReceiver;
import com.taobao.tixel.api.android.camera.PreviewReceiver;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class CameraCaptureSession1 {
    public static final String TAG = "CameraCaptureSession1";

    /**
     * number of preview buffers to use
     */
    public static final int MAX_BUFFERS = 3;

    // final fields
    public final CameraDevice1 device;
    public final PreviewReceiver[] previewReceivers;
    public final PictureReceiver pictureReceiver;
    public final StateCallback callback;
    public final Handler handler;
    public final SurfaceHolder holder;
    // states
    public Camera.AutoFocusCallback autoFocusCallback;
    /**
     * Null until configure allocates a pool; releaseBuffers sets it back to null, which turns
     * refillPreviewBuffers into a no-op and lets the next configure allocate again.
     */
    public ObjectRecycler<ByteBuffer, ImagePlane<ByteBuffer>> bufferRecycler;
    /**
     * Buffers handed to the camera and not yet returned: raised in fillPreviewBuffers, lowered
     * once per frame in onPreviewFrame2, and never filled past MAX_BUFFERS.
     */
    public int queuedBuffers = 0;
    public boolean closed;

    public CameraCaptureSession1(CameraDevice1 device, List<Object> surfaces, StateCallback callback, Handler handler) {
        this.device = device;
        this.callback = callback;
        this.handler = handler;

        ArrayList<PreviewReceiver> previews = new ArrayList<>();
        SurfaceHolder holder = null;
        PictureReceiver pictureReceiver = null;
        // A later SurfaceHolder or PictureReceiver replaces an earlier one, objects of other types
        // are ignored, and because of the else-if order an object that is both a SurfaceHolder and
        // a receiver counts only as the holder.
        for (Object surface : surfaces) {
            if (surface instanceof SurfaceHolder) {
                holder = (SurfaceHolder) surface;
            } else if (surface instanceof PreviewReceiver) {
                previews.add((PreviewReceiver) surface);
            } else if (surface instanceof PictureReceiver) {
                pictureReceiver = (PictureReceiver) surface;
            }
        }
        this.holder = holder;
        this.previewReceivers = previews.toArray(new PreviewReceiver[0]);
        this.pictureReceiver = pictureReceiver;
    }

    public void autoFocus(Camera.Area focusArea, Camera.AutoFocusCallback callback) {
        // Only one focus request may be pending; a second call is logged and dropped, and its
        // callback is never invoked.
        if (this.autoFocusCallback != null) {
            MediaLog.warn(TAG, "auto focus already started");
            return;
        }
        // Stored before the request so that finishAutoFocus, called from the device thread, finds
        // it.
        this.autoFocusCallback = callback;
        this.device.requestFocus(this, focusArea);
    }

    public final void fillPreviewBuffers() {
        // Stops early when obtain returns null or the camera rejects a buffer; for example, with
        // one buffer queued it tries to queue at most two more.
        while (this.queuedBuffers < MAX_BUFFERS) {
            ImagePlane<ByteBuffer> buffer = this.bufferRecycler.obtain();
            if (buffer == null) {
                break;
            }
            // On failure queueBuffer has already released the buffer, so nothing is left to return
            // here.
            if (!this.device.queueBuffer(buffer)) {
                break;
            }
            this.queuedBuffers++;
        }
    }

    public void close() {
        // A failure to stop is reported, but close still releases buffers, fails any pending focus
        // with false and posts onClosed.
        try {
            this.device.stopPreview();
        } catch (Exception e) {
            notifyConfigureFailed(e);
        }
        releaseBuffers();
        finishAutoFocus(false);
        this.closed = true;
        notifyClosed();
    }

    public void capture(CameraConfig config) {
        this.device.requestPicture(this, config);
    }

    public void configure(final CameraConfig newConfig) {
        // True when the device has no config yet; buffers sized for the old preview are dropped so
        // the block below reallocates them.
        boolean sizeChanged = this.device.previewSizeChanged(newConfig);
        if (sizeChanged) {
            try {
                this.device.stopPreview();
            } catch (Exception ignored) {
            }
            releaseBuffers();
        }
        int changeFlags = 0;
        try {
            changeFlags = this.device.applyConfig(newConfig, sizeChanged);
        } catch (Exception e) {
            notifyConfigureFailed(e);
            return;
        }

        // Callback buffers exist only for sessions with preview receivers and are allocated once
        // per size; a holder-only session gets none.
        if (this.previewReceivers.length > 0
            && this.bufferRecycler == null
        ) {
            allocateBuffers(newConfig);

            /* fillPreviewBuffers */
            fillPreviewBuffers();

            /* configure receivers */
            d cameraInfo = this.device.getCameraInfo();
            // Preview width and height come from previewSize[0] and previewSize[1], the same order
            // applyConfig passes to setPreviewSize.
            y previewConfig = new y();
            previewConfig.a = cameraInfo.e_4;
            previewConfig.b = cameraInfo.d;
            previewConfig.c = newConfig.previewSize[0];
            previewConfig.d = newConfig.previewSize[1];
            for (PreviewReceiver receiver : this.previewReceivers) {
                receiver.onPreviewConfigure(previewConfig);
            }
        }

        try {
            this.device.startPreview();
        } catch (Exception e) {
            notifyConfigureFailed(e);
            return;
        }

        // Bit 1 is set by applyConfig when the zoom must change smoothly, and it is applied only
        // after the preview has started.
        try {
            this.device.applyChangeFlags(changeFlags);
        } catch (Exception e) {
            notifyConfigureFailed(e);
            return;
        }

        // Reached only when every step succeeded; each earlier failure posts onConfigureFailed and
        // returns without onActive.
        notifyActive();
    }

    public void reconfigure(CameraConfig newConfig) {
        this.device.requestReconfigure(this, newConfig);
    }

    public void requestClose() {
        this.device.requestSessionClose(this);
    }

    public void takePicture(CameraConfig config) {
        try {
            this.device.takePicture();
        } catch (Exception e) {
            notifyConfigureFailed(e);
        }
    }

    public void refillPreviewBuffers() {
        if (this.bufferRecycler == null) {
            return;
        }
        fillPreviewBuffers();
    }

    /**
     * The field is cleared before the callback runs, so repeated calls notify only once and the
     * callback may start a new focus.
     */
    public void finishAutoFocus(boolean succeeded) {
        Camera.AutoFocusCallback callback = this.autoFocusCallback;
        if (callback == null) {
            return;
        }
        this.autoFocusCallback = null;
        // The camera argument is always null.
        callback.onAutoFocus(succeeded, null);
    }

    public void focusAt(Camera.Area focusArea) {
        try {
            if (this.device.getCameraInfo().n > 0) {
                this.device.setFocusArea(focusArea);
            }
            this.device.autoFocus();
        } catch (Exception e) {
            notifyConfigureFailed(e);
        }
    }

    public void onPictureData(byte[] data, Object extra) {
        PictureReceiver receiver = this.pictureReceiver;
        if (receiver != null) {
            receiver.onPictureData(data, extra);
        }
        // Camera API v1 stops the preview after a picture, so it is restarted here unless the
        // session was closed meanwhile.
        if (!closed) {
            try {
                this.device.startPreview();
            } catch (Exception e) {
                notifyConfigureFailed(e);
                return;
            }
        }
    }

    public void onShutter() {
    }

    /**
     * Takes ownership of one reference. Each receiver gets its own acquire and must release it,
     * and the finally block drops the session's reference even if a receiver throws. With two
     * receivers the count goes 1, 3, then 2.
     */
    public void onPreviewFrame2(@PassRef ImagePlane<ByteBuffer> buffer) {
        // Decremented first so the fillPreviewBuffers at the end can queue a replacement.
        this.queuedBuffers--;
        // The timestamp is taken on the device thread when the frame is handled, not when it was
        // captured.
        long now = SystemClock.elapsedRealtimeNanos();
        buffer.setTimestamp(now);
        MediaLog.verbose(TAG, "preview frame %d", now);
        try {
            for (PreviewReceiver receiver : this.previewReceivers) {
                buffer.acquire();
                receiver.onPreviewFrame(buffer);
            }
        } finally {
            buffer.release();
        }
        fillPreviewBuffers();
    }

    /**
     * Only attaches the display and reports onConfigured; the camera preview itself starts in
     * configure.
     */
    public void startPreview() {
        try {
            this.device.setPreviewDisplay(this.holder);
        } catch (Exception e) {
            notifyConfigureFailed(e);
            return;
        }

        notifyConfigured();
    }

    /**
     * Every notify method posts, so client callbacks run later on the session's handler and never
     * inside camera code.
     */
    public final void notifyActive() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onActive(CameraCaptureSession1.this);
            }
        });
    }

    public final void notifyClosed() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onClosed(CameraCaptureSession1.this);
            }
        });
    }

    public final void notifyConfigured() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onConfigured(CameraCaptureSession1.this);
            }
        });
    }

    public final void notifyConfigureFailed(final Exception e) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onConfigureFailed(CameraCaptureSession1.this, e);
            }
        });
    }

    /**
     * return buffers to device
     */
    public final void releaseBuffers() {
        // device.releaseBuffers drops the device's reference to each plane still queued with the
        // camera.
        this.queuedBuffers = 0;
        this.device.releaseBuffers();
        this.bufferRecycler = null;
    }

    public final void allocateBuffers(final CameraConfig config) {
        // About 1.5 bytes per pixel with 16 pixels of padding in each dimension; for a 1280x720
        // preview this gives (1296 * 736 * 3) / 2 = 1430784 bytes.
        int bufferLength = ((config.previewSize[0] + 16) * (config.previewSize[1] + 16) * 3) / 2;
        // ByteBuffer.allocate yields a heap buffer, which queueBuffer and claimBuffer need because
        // they use its backing array().
        this.bufferRecycler = new ObjectRecycler<ByteBuffer, ImagePlane<ByteBuffer>>(MAX_BUFFERS,
                recycler -> new ImagePlane<>(ByteBuffer.allocate(bufferLength), recycler), this::onBufferRecycled);
        this.queuedBuffers = 0;
    }

    // callbacks
    public interface StateCallback {
        void onActive(CameraCaptureSession1 session);

        void onClosed(CameraCaptureSession1 session);

        void onConfigured(CameraCaptureSession1 session);

        void onConfigureFailed(CameraCaptureSession1 session, Exception e);
    }

    // lifecycle callbacks

    public final void onBufferRecycled(ObjectRecycler recycler) {
        releaseDevice(recycler);
    }

    public final void releaseDevice(ObjectRecycler<?, ?> recycler) {
        this.device.requestBufferRefill();
    }

}
