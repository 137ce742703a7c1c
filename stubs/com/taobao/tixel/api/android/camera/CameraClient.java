// Stand-in for the media engine's camera (com.taobao.tixel.api.android.camera): a device, not rebuilt
// here. It opens when started with the permission granted and tells its callback each step; its preview
// is the largest 16:9 size the video strategy allows, shown upright on the display.
package com.taobao.tixel.api.android.camera;

import com.microsoft.clarity.gg0.e;

import java.util.ArrayList;
import java.util.List;

public class CameraClient {

    public interface Callback {
        void onConfigure(CameraClient client);

        void onOpen(CameraClient client);

        void onError(CameraClient client, int error, Exception ex);

        void onPreviewStart(CameraClient client);

        void onStop(CameraClient client);
    }

    private final Callback callback;
    private final List<Object> outputTargets = new ArrayList<>();
    private final List<PreviewReceiver> previewReceivers = new ArrayList<>();
    private boolean permissionGranted;
    private boolean started;
    private int facing;
    private int displayRotation;
    private int maxSize = 1280;

    public CameraClient(Callback callback) {
        this.callback = callback;
    }

    public void setPermissionGranted(boolean granted) {
        permissionGranted = granted;
        if (granted && started) {
            open();
        }
    }

    public void setVideoStrategy(e strategy) {
        maxSize = strategy.maxSize;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }

    public void setDisplayRotation(int rotation) {
        displayRotation = rotation;
    }

    public void addOutputTarget(Object target) {
        outputTargets.add(target);
    }

    public void addCameraPreviewReceiver(PreviewReceiver receiver) {
        previewReceivers.add(receiver);
    }

    /** The preview as shown: the sensor's landscape frame turned upright. */
    public int getPreviewDisplayWidth() {
        return maxSize * 9 / 16;
    }

    public int getPreviewDisplayHeight() {
        return maxSize;
    }

    public void start() {
        started = true;
        if (permissionGranted) {
            open();
        }
    }

    public void stop() {
        if (started) {
            started = false;
            callback.onStop(this);
        }
    }

    private void open() {
        callback.onOpen(this);
        callback.onConfigure(this);
        callback.onPreviewStart(this);
    }
}
