package com.microsoft.clarity.o10;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * Camera helpers of the in-app product camera: display orientation, the size closest to a ratio,
 * turning a shot upright, and the flash modes (q off, r torch, p auto).
 */
public class a {
    private static final a INSTANCE = new a();

    public static a b() {
        return INSTANCE;
    }

    /** The size whose height/width is closest to ratio, the widest such size no wider than maxWidth * 2. */
    public Camera.Size d(List<Camera.Size> sizes, float ratio, int maxWidth) {
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (best == null) {
                best = size;
                continue;
            }
            float diff = Math.abs((float) size.height / size.width - ratio);
            float bestDiff = Math.abs((float) best.height / best.width - ratio);
            if (diff < bestDiff || (diff == bestDiff && size.width > best.width && size.height <= maxWidth * 2)) {
                best = size;
            }
        }
        return best;
    }

    public void n(Activity activity, int cameraId, Camera camera) {
        camera.setDisplayOrientation(orientation(activity, cameraId));
    }

    /** The bitmap turned by the camera's mounting angle, mirrored back for a front camera. */
    public Bitmap o(int cameraId, Bitmap bitmap) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Matrix matrix = new Matrix();
        matrix.postRotate(info.orientation);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public void p(Camera camera) {
        flash(camera, Camera.Parameters.FLASH_MODE_AUTO);
    }

    public void q(Camera camera) {
        flash(camera, Camera.Parameters.FLASH_MODE_OFF);
    }

    public void r(Camera camera) {
        flash(camera, Camera.Parameters.FLASH_MODE_TORCH);
    }

    private static void flash(Camera camera, String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    private static int orientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
