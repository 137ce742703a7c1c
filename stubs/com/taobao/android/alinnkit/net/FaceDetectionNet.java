package com.taobao.android.alinnkit.net;

import com.taobao.android.alinnkit.core.AliNNFlipType;
import com.taobao.android.alinnkit.entity.FaceDetectionReport;

import java.nio.ByteBuffer;

/**
 * Stand-in for the AliNN face SDK's detection net, a native neural-net runtime this build lacks:
 * it finds no face in any frame.
 */
public class FaceDetectionNet {

    public enum FacePixelFormat {
        FACE_PIXEL_FORMAT_Y
    }

    public FaceDetectionReport[] inference(byte[] data, int width, int height, int rotation, long detectConfig,
                                           int outAngle, AliNNFlipType flip, boolean smooth, Object extra) {
        return new FaceDetectionReport[0];
    }

    public FaceDetectionReport[] inferenceByteBuffer(ByteBuffer data, FacePixelFormat format, int width, int height,
                                                     int rotation, long detectConfig, int outAngle, AliNNFlipType flip,
                                                     boolean smooth, Object extra) {
        return new FaceDetectionReport[0];
    }

    public void setSmoothThreshold(float threshold) {
    }

    public void release() {
    }
}
