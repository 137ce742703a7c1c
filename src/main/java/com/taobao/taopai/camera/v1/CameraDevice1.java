/*
 * Wraps one android.hardware.Camera and serialises all work on the camera's HandlerThread. Client
 * requests post runnables or messages to handler, and each camera callback is turned into a
 * message, so session and buffer state are touched from one thread. At most one
 * CameraCaptureSession1 is current; setting a new one closes the old. previewBuffers maps byte
 * arrays returned in preview frames back to the pooled planes that own them. Device closing is
 * reported on callbackHandler.
 */
package com.taobao.taopai.camera.v1;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.SurfaceHolder;

import com.microsoft.clarity.hg0.d;
import com.microsoft.clarity.hg0.e;
import com.microsoft.clarity.lg0.MediaLog;
import com.microsoft.clarity.mg0.ImagePlane;
import com.taobao.taopai.ref.AtomicRefCounted;
import com.taobao.taopai.ref.PassRef;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CameraDevice1 {
    public static final String TAG = "CameraDevice1";

    /**
     * Same bit that applyConfig returns and applyChangeFlags tests.
     */
    public static final int ZOOM_CHANGED = 1;

    /**
     * Message codes handled by CameraCallbacks.handleMessage on the device thread.
     */
    public static final int MSG_PREVIEW_DATA = 1;
    public static final int MSG_REFILL_BUFFERS = 2;
    public static final int MSG_RELEASE = 3;
    public static final int MSG_CLOSE_SESSION = 4;
    public static final int MSG_AUTO_FOCUS = 5;
    public static final int MSG_SHUTTER = 6;
    public static final int MSG_PICTURE = 7;

    /**
     * camera callbacks, forwarded to the camera thread handler
     */
    public class CameraCallbacks implements
        Handler.Callback,
        Camera.PreviewCallback,
        Camera.ErrorCallback,
        Camera.AutoFocusCallback,
        Camera.ShutterCallback,
        Camera.PictureCallback
    {

        @Override
        public boolean handleMessage(Message message) {
            // obj carries the byte array for preview and picture messages and the session for
            // MSG_CLOSE_SESSION; arg1 carries focus success as 1 or 0.
            switch (message.what) {
            case MSG_PREVIEW_DATA:
                onPreviewFrame3((byte[]) message.obj);
                break;
            case MSG_REFILL_BUFFERS:
                refillBuffers();
                break;
            case MSG_RELEASE:
                CameraDevice1.this.release();
                break;
            case MSG_CLOSE_SESSION:
                clearSession((CameraCaptureSession1) message.obj);
                break;
            case MSG_AUTO_FOCUS:
                notifyAutoFocus(message.arg1 != 0);
                break;
            case MSG_SHUTTER:
                CameraDevice1.this.notifyShutter();
                break;
            case MSG_PICTURE:
                CameraDevice1.this.onPictureTaken2((byte[]) message.obj);
                break;
            }
            // With a Handler.Callback, false lets Handler.handleMessage run as well, and the plain
            // Handler created here does nothing there.
            return false;
        }

        @Override
        public void onError(int i, Camera camera) {
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Runs in the camera callback itself rather than on the handler: it leaves the auto
            // mode that setFocusArea set and returns to continuous-video without areas. Failures
            // are only logged, and the result is still forwarded.
            try {
                // restore focus mode
                camera.cancelAutoFocus();
                Camera.Parameters parameters = camera.getParameters();
                // continuous mode, clear focus area
                parameters.setFocusAreas(null);
                parameters.setFocusMode("continuous-video");
                camera.setParameters(parameters);
            } catch (Exception e) {
                MediaLog.error(TAG, "", e);
            }
            CameraDevice1.this.handler.obtainMessage(MSG_AUTO_FOCUS, success ? 1 : 0, 0).sendToTarget();
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // data is one of the queued callback arrays; claimBuffer matches it by identity.
            CameraDevice1.this.handler.obtainMessage(MSG_PREVIEW_DATA, data).sendToTarget();
        }

        @Override
        public void onShutter() {
            CameraDevice1.this.handler.obtainMessage(MSG_SHUTTER).sendToTarget();
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            CameraDevice1.this.handler.obtainMessage(MSG_PICTURE, data).sendToTarget();
        }
    }

    // final fields
    public final Handler handler;
    public final Handler callbackHandler;
    public final StateCallback callback;
    public final CameraCallbacks callbacks = new CameraCallbacks();

    public final d cameraInfo;
    public final Camera camera;
    public final HandlerThread thread;

    // mutable fields
    public int cameraId;
    /**
     * Current session or null; replaced only through setSession.
     */
    public CameraCaptureSession1 session;
    /**
     * Last config committed by applyConfig; while null, previewSizeChanged and zoomChanged both
     * return true.
     */
    public CameraConfig config;
    public boolean smoothZooming;

    // holds buffers
    public final ArrayList<ImagePlane<ByteBuffer>> previewBuffers = new ArrayList<>();

    public CameraDevice1(
        final int cameraId,
        final Camera camera,
        final d cameraInfo,
        final HandlerThread thread,
        final StateCallback callback,
        Handler callbackHandler
    ) {
        this.cameraId = cameraId;
        this.camera = camera;
        this.callback = callback;
        this.callbackHandler = callbackHandler;
        this.cameraInfo = cameraInfo;
        this.thread = thread;

        // Routes every request and forwarded callback through the thread's looper, so they run in
        // posting order.
        this.handler = new Handler(thread.getLooper(), this.callbacks);
        camera.setErrorCallback(this.callbacks);
    }

    public Camera getCamera() {
        return this.camera;
    }

    public d getCameraInfo() {
        return this.cameraInfo;
    }

    public void requestPicture(final CameraCaptureSession1 session, final CameraConfig config) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                session.takePicture(config);
            }
        });
    }

    public void requestFocus(final CameraCaptureSession1 session, final Camera.Area focusArea) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                session.focusAt(focusArea);
            }
        });
    }

    public void requestRelease() {
        this.handler.sendEmptyMessage(MSG_RELEASE);
    }

    /* request close a session */
    public void requestSessionClose(CameraCaptureSession1 session) {
        this.handler.obtainMessage(MSG_CLOSE_SESSION, session).sendToTarget();
    }

    public void requestReconfigure(final CameraCaptureSession1 session, final CameraConfig config) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                session.configure(config);
            }
        });
    }

    public void requestCreateSession(final List<Object> surfaces, final CameraCaptureSession1.StateCallback callback, final Handler handler) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                createSession(surfaces, callback, handler);
            }
        });
    }

    public void requestBufferRefill() {
        this.handler.obtainMessage(MSG_REFILL_BUFFERS).sendToTarget();
    }

    public CameraConfig.ConfigBuilder newConfigBuilder() {
        return new CameraConfig.ConfigBuilder(cameraInfo);
    }

    public final void createSession(List<Object> targets, CameraCaptureSession1.StateCallback callback, Handler handler) {
        CameraCaptureSession1 session = new CameraCaptureSession1(this, targets, callback, handler);
        setSession(session);
    }

    /**
     * The old session is closed before the new one is stored. The new one only gets startPreview,
     * so a configure via requestReconfigure must follow to start the camera preview.
     */
    public final void setSession(CameraCaptureSession1 session) {
        if (this.session != null) {
            this.session.close();
        }
        this.session = session;
        if (session != null) {
            session.startPreview();
        }
    }

    public boolean previewSizeChanged(CameraConfig check) {
        if (null == this.config) {
            return true;
        }
        if (this.config.previewSize == check.previewSize) {
            return false;
        }
        return true;
    }

    public final boolean zoomChanged(CameraConfig check) {
        if (null == this.config) {
            return true;
        }
        if (this.config.zoom == check.zoom) {
            return false;
        }
        return true;
    }

    public final void notifyAutoFocus(boolean success) {
        CameraCaptureSession1 session = this.session;
        if (session == null) {
            return;
        }
        session.finishAutoFocus(success);
    }

    public final void startSmoothZoom(int zoom) throws Exception {
        this.camera.startSmoothZoom(zoom);
        this.smoothZooming = true;
    }

    public final void stopSmoothZoom() throws Exception {
        this.camera.stopSmoothZoom();
        this.smoothZooming = false;
    }

    public final void updateZoomInfo() throws Exception {
        // Caches the max zoom and zoom ratios once per preview size index, a zero entry in d_5
        // marking an uncached slot; an unknown size gives a negative index and is only logged.
        if (!cameraInfo.f_5) {
            return;
        }
        int sizeIndex = com.microsoft.clarity.gh0.a.b(this.cameraInfo.b_4, this.config.previewSize);
        if (sizeIndex >= 0) {
            if (cameraInfo.d_5[sizeIndex] == 0) {
                Camera.Parameters parameters = this.camera.getParameters();
                this.cameraInfo.d_5[sizeIndex] = parameters.getMaxZoom();
                this.cameraInfo.e_3[sizeIndex] = e.u(parameters.getZoomRatios());
            }
        } else {
            MediaLog.warn(TAG, "unexpected current preview size: %dx%d", this.config.previewSize[0], this.config.previewSize[1]);
        }
    }

    public final void updateZoom() {
        try {
            // A running smooth zoom is stopped before heading to config.zoom; failures are logged
            // and not reported to the session.
            if (smoothZooming) {
                stopSmoothZoom();
            }
            startSmoothZoom(this.config.zoom);
        } catch (Exception e) {
            MediaLog.error(TAG, "smooth zoom", e);
        }
    }

    /**
     * start preview(and buffering)
     */
    public void startPreview() throws Exception {
        // With buffered callbacks, frames arrive only in arrays queued through addCallbackBuffer.
        this.camera.setPreviewCallbackWithBuffer(this.callbacks);
        this.camera.startPreview();
    }

    public void stopPreview() throws Exception {
        this.camera.stopPreview();
    }

    public void autoFocus() throws Exception {
        this.camera.autoFocus(this.callbacks);
    }

    /**
     * Switches to auto focus on the given areas; onAutoFocus later restores continuous-video.
     */
    public void setFocusArea(Camera.Area... cameraAreas) {
        try {
            Camera.Parameters cameraParams = this.camera.getParameters();
            cameraParams.setFocusAreas(Arrays.asList(cameraAreas));
            cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            this.camera.setParameters(cameraParams);
        } catch (Exception e) {
            MediaLog.error(TAG, "failed to apply zoom value", e);
        }
    }

    public void setPreviewDisplay(SurfaceHolder holder) throws Exception {
        this.camera.setPreviewDisplay(holder);
    }

    /**
     * take a picture
     */
    public void takePicture() throws Exception {
        // Registers shutter and JPEG callbacks; raw and postview are null.
        this.camera.takePicture(this.callbacks, null, null, this.callbacks);
    }

    public void applyChangeFlags(int flags) throws Exception {
        if ((flags & 1) > 0) {
            updateZoom();
        }
    }

    /**
     * apply config immediately.
     *
     * @return bitflags as follow:
     * 1 zoom changed
     */
    public int applyConfig(final CameraConfig config, boolean sizeChanged) throws Exception {
        Camera.Parameters cameraParams = this.camera.getParameters();

        this.camera.setDisplayOrientation(config.displayOrientation);

        cameraParams.setPreviewSize(
            config.previewSize[0],
            config.previewSize[1]
        );
        cameraParams.setPreviewFormat(config.previewFormat);
        cameraParams.setPreviewFpsRange(
            config.previewFpsRange[0],
            config.previewFpsRange[1]
        );
        cameraParams.setPictureSize(
            config.pictureSize[0],
            config.pictureSize[1]
        );
        cameraParams.setPictureFormat(config.pictureFormat);

        // When e.i or e.l returns null, that mode is left as the camera had it.
        String flashMode = e.i(config.flashMode, cameraParams);
        if (flashMode != null) {
            cameraParams.setFlashMode(flashMode);
        }

        String focusMode = e.l(config.focusMode);
        if (focusMode != null) {
            cameraParams.setFocusMode(focusMode);
        }

        // Stabilisation is set only when cameraInfo.e_6 is true.
        if (this.cameraInfo.e_6) {
            cameraParams.setVideoStabilization(config.videoStabilization);
        }
        cameraParams.setRecordingHint(config.recordingHint);

        int changes = 0;
        // Zoom is set directly when the size changed or cameraInfo.c_5 is false; otherwise a
        // differing zoom is deferred as bit 1. For example, with the same size, c_5 true and zoom
        // going from 0 to 5, this returns 1.
        if (this.cameraInfo.f_5) {
            if (sizeChanged || !this.cameraInfo.c_5) {
                cameraParams.setZoom(config.zoom);
            } else if (zoomChanged(config)) {
                changes |= 1;
            }
        }

        this.camera.setParameters(cameraParams);
        // update current config
        this.config = config;

        try {
            // Runs after this.config is assigned because it reads this.config.previewSize.
            updateZoomInfo();
        } catch (Exception e) {
            MediaLog.error(TAG, "doUpdateZoomInfo", e);
		}

        return changes;
    }

    public void releaseBuffers() {
        // Null slots were already claimed by frames; after clearing, frames still arriving in old
        // arrays find no match and are discarded in onPreviewFrame3.
        for (AtomicRefCounted handle : this.previewBuffers) {
            if (handle == null) {
                continue;
            }
            handle.release();
        }
        this.previewBuffers.clear();
    }

    /**
     * find the buffer having the same array as data
     */
    public final ImagePlane<ByteBuffer> claimBuffer(byte[] data) {
        // Matches by array identity and nulls the slot, so ownership of the device's reference
        // passes to the caller; an array not tracked yields null.
        int length = this.previewBuffers.size();
        for (int i = 0; i < length; ++i) {
            ImagePlane<ByteBuffer> buffer = this.previewBuffers.get(i);
            if (
                buffer == null
                    || data != buffer.get().array()
            ) {
                continue;
            }
            this.previewBuffers.set(i, null);
            return buffer;
        }
        return null;
    }

    /**
     * Takes ownership of buffer. On failure it releases the buffer and returns false; on success
     * the buffer goes into the last null slot or is appended, so [A, null, B, null] receives it at
     * index 3.
     */
    public boolean queueBuffer(@PassRef ImagePlane<ByteBuffer> buffer) {
        try {
            this.camera.addCallbackBuffer(buffer.get().array());
        } catch (Exception e) {
            MediaLog.error(TAG, "failed to add preview buffer", e);
            buffer.release();
            return false;
        }
        // reuse the last empty slot, if any
        int length = this.previewBuffers.size();
        int empty = -1;
        for (int i = 0; i < length; ++i) {
            if (this.previewBuffers.get(i) == null) {
                empty = i;
            }
        }
        if (empty >= 0) {
            this.previewBuffers.set(empty, buffer);
        } else {
            this.previewBuffers.add(buffer);
        }
        return true;
    }


    /**
     * quitSafely lets messages already due run, then stops the looper; onClosed is posted to
     * callbackHandler afterwards.
     */
    public final void release() {
        setSession(null);
        try {
            this.camera.release();
        } catch (Exception e) {
            MediaLog.error(TAG, "error releasing Camera", e);
        }
        this.thread.quitSafely();
        notifyClosed();
    }

    public final void notifyClosed() {
        this.callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onClosed(CameraDevice1.this);
            }
        });
    }

    public final void notifyShutter() {
        final CameraCaptureSession1 session = this.session;
        if (session == null) {
            return;
        }
        session.onShutter();
    }

    public final void clearSession(CameraCaptureSession1 session) {
        // Ignores a stale request for a session that is no longer current.
        if (this.session != session) {
            return;
        }
        setSession(null);
    }

    public final void refillBuffers() {
        final CameraCaptureSession1 session = this.session;
        if (session == null) {
            return;
        }
        session.refillPreviewBuffers();
    }

    /**
     * An unmatched array belongs to a released buffer and is dropped. Without a session the
     * device's reference is released here; otherwise it passes to the session.
     */
    public final void onPreviewFrame3(byte[] data) {
        ImagePlane<ByteBuffer> buffer = claimBuffer(data);
        if (buffer == null) {
            MediaLog.verbose(TAG, "discarding obsoleted preview frame: " + data);
            return;
        }
        final CameraCaptureSession1 session = this.session;
        if (session == null) {
            MediaLog.warn(TAG, "unexpected preview buffer: " + buffer);
            buffer.release();
            return;
        }
        session.onPreviewFrame2(buffer);
    }

    public final void onPictureTaken2(byte[] data) {
        final CameraCaptureSession1 session = this.session;
        // Picture data is dropped when no session is current.
        if (session == null) {
            return;
        }
        session.onPictureData(data, null);
    }

    // callbacks

    // listener to device state
    public interface StateCallback {
        void onClosed(CameraDevice1 device);

        void onError(CameraDevice1 device, int code, Exception e);

        void onOpened(CameraDevice1 device);
    }

}
