/*
 * Loads the native libraries and estimates head pose from an image buffer: estimateHeadPose
 * validates its arguments, hands the buffer to native code with a fixed height, then flips two
 * angles for rotated input. The four detector methods return 0 without reading their arguments.
 */
package com.taobao.android.face3d;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.nio.ByteBuffer;

public class Face3d implements Serializable {
    private static final String TAG = "Face3d";

    /**
     * 计算头部偏转角
     *
     * @param width  输入图像的宽度
     * @param rotate 输入图像的方向，用于计算真实的偏转角度
     * @param angle  输出俯仰角、左右偏和平面内旋转
     */
    public static int estimateHeadPose(@NonNull ByteBuffer img, int width, int rotate, @NonNull float[] angle) {
        // Only direct buffers reach the native call; a heap buffer throws
        // IllegalArgumentException.
        if (null == img) {
            throw new NullPointerException();
        } else if (!img.isDirect()) {
            throw new IllegalArgumentException();
        }

        // angle must have exactly three slots, for pitch, yaw and in-plane rotation; any other
        // length throws before the native call.
        if (null == angle) {
            throw new NullPointerException();
        } else if (angle.length != 3) {
            throw new IllegalArgumentException();
        }

        int height = 212;
        int ret = nEstimateHeadPose(img, width, height, angle);
        // For rotate 180 or 270 the first two angles change sign, e.g. 10, -5, 3 becomes -10, 5,
        // 3; any other rotation leaves them as returned.
        if (rotate == 180 || rotate == 270) {
            angle[0] = -angle[0];
            angle[1] = -angle[1];
        }

        return ret;
    }

    private static native int nEstimateHeadPose(@NonNull ByteBuffer img, int width, int height, @NonNull float[] angle);

    /**
     * 使用前需要初始化一次
     */
    public static void initialize() throws UnsatisfiedLinkError {
        // The libraries load in this fixed order. Any failure is logged and swallowed despite the
        // throws clause, so it surfaces only when a native method is first called.
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("AliCVKit");
            System.loadLibrary("facebeauty");
        } catch (Throwable throwable) {
            Log.e(TAG, "failed to load libraries", throwable);
        }
    }

    /**
     * 眼睛闭合检测
     */
    public static int eyesBlinkDetector(ByteBuffer img, int rotate) {
            return 0;
    }

    /**
     * 张嘴检测
     */
    public static int mouthOpenDetector(ByteBuffer img, int rotate) {
           return 0;
    }

    /**
     * 亲吻检测
     */
    public static int kissDetector(ByteBuffer img, int rotate) {
        return 0;
    }

    /**
     * 摇头检测
     */
    public static int headShakeDetector(ByteBuffer img, int rotate) {
        return 0;
    }
}
