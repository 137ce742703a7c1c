package com.taobao.taopai.camera.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.microsoft.clarity.hg0.d;
import com.microsoft.clarity.mg0.ImagePlane;
import com.microsoft.clarity.mg0.y;
import com.taobao.tixel.api.android.camera.PreviewReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** Preview frames handed from the camera to the session's receivers and back to the camera. */
@RunWith(RobolectricTestRunner.class)
public class CameraCaptureSession1Test {

    @Test
    public void aFrameItsReceiverReleasesAtOnceReturnsToTheCameraOnce() {
        HandlerThread thread = new HandlerThread("camera");
        thread.start();
        Handler main = new Handler(Looper.getMainLooper());
        CameraDevice1 device = new CameraDevice1(0, Camera.open(), new d(), thread, null, main);
        thread.quit();
        PreviewReceiver receiver = new PreviewReceiver() {
            @Override
            public void onPreviewConfigure(y descriptor) {
            }

            @Override
            public void onPreviewFrame(ImagePlane<?> plane) {
                plane.release();
            }
        };
        CameraCaptureSession1 session = new CameraCaptureSession1(device, Arrays.<Object>asList(receiver), null, main);
        device.session = session;
        CameraConfig config = new CameraConfig();
        config.previewSize = new int[] {320, 240};
        session.allocateBuffers(config);
        session.fillPreviewBuffers();
        ImagePlane<ByteBuffer> frame = device.previewBuffers.get(0);

        device.onPreviewFrame3(frame.get().array());

        assertTrue(session.bufferRecycler.freeList.isEmpty());
        assertEquals(1, frame.getRefCount());
        assertEquals(CameraCaptureSession1.MAX_BUFFERS, session.queuedBuffers);
    }
}
