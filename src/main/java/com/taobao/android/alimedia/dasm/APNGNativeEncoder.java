/*
 * Wraps a native encoder handle that collects raw image frames and writes them through the "dasm"
 * library to a file path. create validates the parameters, obtains an instance from native code,
 * then applies the encoding parameters. Callers then use addRawFrame, encode and optionally
 * clearRawFrames, and finally release. Every instance method is synchronized on the encoder, so
 * release cannot interleave with adding frames or encoding. Once nativePtr is 0, every call does
 * nothing, and encode returns -1.
 */
package com.taobao.android.alimedia.dasm;

import android.text.TextUtils;

import java.nio.ByteBuffer;

public class APNGNativeEncoder {

    static{
        // Runs at class initialization, so the library is loaded before any native method below
        // can be called.
        System.loadLibrary("dasm");
    }

    /**
     * Only the type integer is handed to native code; it chooses how addRawFrame sizes the buffer
     * check.
     */
    public enum BufferFormat{
        NV12(0),
        NV21(1),
        RGBA(2);

        public int type;

        BufferFormat(int type){
            this.type = type;
        }
    }

    /**
     * Only the type integer is passed to native code, as-is, through setEncodingParams.
     */
    public enum DeflateAccelerateType {
        TOP_SPEED(0),
        SPEED_BALANCE_1(1),
        SPEED_BALANCE_2(18),
        SPEED_BALANCE_3(19),
        SPEED_BALANCE_4(22),
        SPEED_BALANCE_5(55),
        SPEED_BALANCE_6(104),
        SPEED_BALANCE_7(153),
        BEST_BALANCE(6),
        BEST_BALANCE_1(7),
        BEST_BALANCE_2(8),
        BEST_BALANCE_3(9),
        SIZE_BALANCE_1(2049),
        SIZE_BALANCE_2(3090),
        SIZE_BALANCE_3(3587),
        SIZE_BALANCE_4(3892),
        SIZE_BALANCE_5(3862),
        SIZE_BALANCE_6(3895),
        SIZE_BALANCE_7(3944),
        TOP_SIZE(3993);

        public int type;

        DeflateAccelerateType(int type) {
            this.type = type;
        }
    }

    /**
     * Zero means no live native handle; each instance method checks it first, and release resets
     * it to zero.
     */
    public long nativePtr;
    /**
     * Substituted for any frame added with a delay of 0; set from commonDelayMs in
     * setEncodingParams.
     */
    public int defaultDelayMs;

    public APNGNativeEncoder(long nativePtr) {
        this.nativePtr = nativePtr;
        this.defaultDelayMs = 0;
    }

    /**
     * iterations must be at least 1, while loops and commonDelayMs may be 0; for example
     * iterations 0 or loops -1 throws.
     */
    public static void validateParams(DeflateAccelerateType deflateType, int iterations, int loops, int commonDelayMs) {
        if (deflateType == null) {
            throw new IllegalArgumentException("parameter of deflateType cannot be null!");
        }
        if (iterations <= 0 || loops < 0 || commonDelayMs < 0)
            throw new IllegalArgumentException("parameter of iterations or loops or commonDelayMs is invalid!");
    }

    public static APNGNativeEncoder create(DeflateAccelerateType deflateType, int iterations, int loops, int commonDelayMs, boolean fastFilter) {
        validateParams(deflateType, iterations, loops, commonDelayMs);
        APNGNativeEncoder encoder = nativeCreateEncoder();
        encoder.setEncodingParams(deflateType, iterations, loops, commonDelayMs, fastFilter);
        return encoder;
    }

    public synchronized void setEncodingParams(DeflateAccelerateType deflateType, int iterations, int loops, int commonDelayMs, boolean fastFilter) {
        if (nativePtr == 0) {
            return;
        }

        validateParams(deflateType, iterations, loops, commonDelayMs);
        // Kept on the Java side only and not sent to native code; addRawFrame reads it.
        this.defaultDelayMs = commonDelayMs;
        nativeSetEncodingParams(nativePtr, deflateType.type, iterations, loops, fastFilter);
    }

    public synchronized void addRawFrame(BufferFormat yuvFormat, ByteBuffer yuvBuffer, int imageWidth, int imageHeight, int delayMs) {
        if (nativePtr == 0) {
            return;
        }
        if (yuvFormat == null || yuvBuffer == null) {
            throw new IllegalArgumentException("parameter of yuvFormat or yuvBuffer cannot be null!");
        }
        if (imageWidth <= 0 || imageHeight <= 0 || delayMs < 0)
            throw new IllegalArgumentException("parameter of imageWidth or imageHeight or delayMs is invalid!");
        // RGBA needs 4 bytes per pixel, and NV12/NV21 need 1.5 bytes per pixel; for 640x480 that
        // is 1,228,800 versus 460,800 bytes. Capacity is checked, not the remaining bytes.
        if ((yuvFormat == BufferFormat.RGBA && yuvBuffer.capacity() < imageWidth * imageHeight * 4) ||
                (yuvFormat != BufferFormat.RGBA && yuvBuffer.capacity() < imageWidth * imageHeight * 3 / 2)) {
            throw new IllegalArgumentException("image buffer capacity not enough!");
        }
        // A delay of 0 means "use the common delay", so with defaultDelayMs 100, passing 0 sends
        // 100 and passing 40 sends 40.
        nativeAddRawFrameInfo(nativePtr, yuvFormat.type, yuvBuffer, imageWidth, imageHeight, delayMs == 0 ? defaultDelayMs : delayMs);
    }

    public synchronized void clearRawFrames() {
        if (nativePtr == 0) {
            return;
        }
        nativeClearRawFrames(nativePtr);
    }

    public synchronized int encode(String outputPath) {
        if (nativePtr == 0) {
            // -1 signals a released encoder; otherwise the native result is returned unchanged.
            return -1;
        }
        if (TextUtils.isEmpty(outputPath)) {
            throw new IllegalArgumentException("parameter of outputPath cannot be empty!");
        }
        return nativeEncode(nativePtr, outputPath);
    }

    public synchronized void release() {
        if (nativePtr != 0) {
            nativeRelease(nativePtr);
            // Zeroing makes release idempotent, so a later finalize or second release skips
            // nativeRelease.
            nativePtr = 0;
        }
    }

    @Override
    public void finalize() {
        // Frees the native handle when the object is collected without an explicit release.
        release();
    }


    private static native APNGNativeEncoder nativeCreateEncoder();
    private static native void nativeSetEncodingParams(long nativePtr, int deflateType, int iterations, int loops, boolean fastFilter);
    private static native void nativeAddRawFrameInfo(long nativePtr, int yuvFormat , ByteBuffer yuvBuffer,int imageWidth, int imageHeight, int frameDelay);
    private static native void nativeClearRawFrames(long nativePtr);
    private static native int nativeEncode(long nativePtr, String outputPath);
    private static native void nativeRelease(long nativePtr);
}
