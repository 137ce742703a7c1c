/*
 * Owns one native human-action detector through nativeHandle, created from a model in app assets
 * and released by close or finalize. Callers pass a frame as a Bitmap, a ByteBuffer or a byte
 * array, with a timestamp and mode. Raw pixels also need width, height, row stride and flag.
 * Native code fills the caller's result buffer and returns an int. A zero handle marks a closed
 * detector: detection and setParameter then throw IllegalStateException, and close does nothing.
 */
package com.taobao.taopai.vision;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.microsoft.clarity.bh0.c;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public class STMobileHumanAction implements Closeable {

    public static final int POINT_COUNT_106 = 106;

    public static final int LANDMARK_COUNT_16 = 16;

    public static final int LANDMARK_COUNT_20 = 20;

    /**
     * The offsets from 1292 to 1312 step by 4, and 1292 is defined under two names.
     */
    public static final int OFFSET_868 = 868;
    public static final int OFFSET_1292 = 1292;
    public static final int FIELD_OFFSET_1292 = 1292;
    public static final int OFFSET_1296 = 1296;
    public static final int OFFSET_1300 = 1300;
    public static final int OFFSET_1304 = 1304;
    public static final int OFFSET_1308 = 1308;
    public static final int OFFSET_1312 = 1312;

    public static final int ACTION_NONE = 0x0;
    public static final int ACTION_TYPE_1 = 1;
    public static final int ACTION_TYPE_2 = 2;
    public static final int ACTION_TYPE_3 = 3;
    public static final int ACTION_TYPE_4 = 4;
    public static final int ACTION_TYPE_5 = 5;
    public static final int ACTION_TYPE_6 = 6;
    public static final int ACTION_TYPE_7 = 7;
    public static final int ACTION_TYPE_8 = 8;
    public static final int ACTION_TYPE_9 = 9;
    public static final int ACTION_TYPE_10 = 10;
    public static final int ACTION_TYPE_11 = 11;
    public static final int ACTION_TYPE_12 = 12;
    public static final int ACTION_TYPE_13 = 13;
    public static final int ACTION_TYPE_14 = 14;
    public static final int ACTION_TYPE_15 = 15;
    public static final int ACTION_TYPE_16 = 16;
    public static final int ACTION_TYPE_17 = 17;
    public static final int ACTION_TYPE_18 = 18;
    public static final int ACTION_TYPE_19 = 19;
    public static final long FACE_FLAG_BIT0 = 0x00000001;
    public static final long FACE_FLAG_BIT1 = 0x00000002;
    public static final long FACE_FLAG_BIT2 = 0x00000004;
    public static final long FACE_FLAG_BIT3 = 0x00000008;
    public static final long FACE_FLAG_BIT4 = 0x00000010;
    public static final long FACE_FLAG_BIT5 = 0x00000020;
    public static final long FACE_FLAG_BIT9 = 0x00000200;
    public static final long FACE_FLAG_BIT10 = 0x00000400;
    public static final long FACE_FLAG_BIT11 = 0x00000800;
    public static final long FACE_FLAG_BIT12 = 0x00001000;
    public static final long FACE_FLAG_BIT13 = 0x00002000;
    public static final long FACE_FLAG_BIT14 = 0x00004000;
    public static final long FACE_FLAG_BIT15 = 0x00008000;
    public static final long FACE_FLAG_BIT16 = 0x00010000;
    public static final long FACE_FLAG_BIT17 = 0x00020000;
    public static final long FACE_FLAG_BIT18 = 0x00040000;
    public static final long FACE_FLAG_BIT20 = 0x00100000;
    public static final long FACE_FLAG_BIT21 = 0x00200000;
    public static final long FACE_FLAG_BIT24 = 0x01000000;
    public static final long FACE_FLAG_BIT25 = 0x02000000;
    public static final long FACE_FLAG_BIT26 = 0x04000000;
    public static final long FACE_FLAG_BIT27 = 0x08000000;
    public static final long FACE_FLAG_BIT28 = 0x10000000;
    public static final long FACE_FLAG_BIT29 = 0x20000000;
    /**
     * From bit 32 up the literals need the L suffix, since an int literal cannot hold them.
     */
    public static final long FACE_FLAG_BIT32 = 0x100000000L;
    public static final long FACE_FLAG_BIT33 = 0x200000000L;
    public static final long FACE_FLAG_BIT34 = 0x400000000L;
    public static final long FACE_FLAG_BIT35 = 0x800000000L;
    public static final long FACE_FLAG_BIT36 = 0x1000000000L;
    /**
     * 0x3F covers bits 0 to 5, the same as FACE_FLAG_BIT0 through FACE_FLAG_BIT5 combined.
     */
    public static final long FACE_FLAG_LOW6_MASK = 0x000000003F;
    /**
     * Equals FACE_FLAG_BIT27 | FACE_FLAG_BIT28.
     */
    public static final long FACE_FLAG_MASK_27_28 = 0x18000000;
    /**
     * 0x1EFF00 covers bits 8 to 15 and 17 to 20 but not bit 16. It includes FACE_FLAG_BIT9 to
     * BIT15, BIT17, BIT18 and BIT20 and excludes FACE_FLAG_BIT16.
     */
    public static final long FACE_FLAG_MASK_2031360 = 0x001EFF00;

    /**
     * Built once at class load from the constants above.
     */
    public static c ACTION_CONFIG = new c.b()
        .f(257, 0)
        .d(272, POINT_COUNT_106, LANDMARK_COUNT_20)
        .e(258, OFFSET_1292)
        .c(256, OFFSET_1308)
        .b(259, LANDMARK_COUNT_16)
        .h(OFFSET_1312)
        .g();

    static public final int FLAG_64 = 1 << 6;
    static public final int FLAG_128 = 1 << 7;
    static public final int FLAG_256 = 1 << 8;
    static public final int FLAG_512 = 1 << 9;
    static public final int FLAG_1024 = 1 << 10;
    static public final int FLAG_2048 = 1 << 11;
    static public final int FLAG_4096 = 1 << 12;
    static public final int FLAG_16384 = 1 << 14;
    static public final int FLAG_32768 = 1 << 15;
    static public final int FLAG_131072 = 1 << 17;
    static public final int FLAG_262144 = 1 << 18;

    /**
     * Zero means there is no native detector, either because none was created or because close has
     * released it.
     */
    public long nativeHandle;

    public STMobileHumanAction(Context context, int options) throws Exception {
        // Loads the model at STMobile.MODEL_ASSET_PATH from the app's assets.
        this(context.getAssets(), STMobile.MODEL_ASSET_PATH, options);
    }

    public STMobileHumanAction(AssetManager assets, String model, int options) throws Exception {
        nativeHandle = nInitializeByAsset(assets, model, options);

        // A zero handle signals failed native initialization, so every constructed instance starts
        // with a non-zero handle.
        if (0 == nativeHandle) {
            throw new IOException("failed to initialize");
        }
    }

    public int detectFromBitmap(Bitmap bitmap, long timestamp, int mode, ByteBuffer result) {
        if (0 == nativeHandle) {
            throw new java.lang.IllegalStateException();
        }

        // getClass() serves as a null check, throwing NullPointerException before a null reaches
        // native code.
        result.getClass();
        bitmap.getClass();

        // The native return value is passed back unchanged, and the detection results are written
        // into result.
        int sz = nDetectFaceBitmap(nativeHandle, timestamp, bitmap, mode, result);

        return sz;
    }

    public int detectFromByteBuffer(ByteBuffer data, long timestamp, int mode, int width, int height, int strideBytes, int flag, ByteBuffer result) {
        if (0 == nativeHandle) {
            throw new java.lang.IllegalStateException();
        }

        result.getClass();
        data.getClass();

        // The data buffer is passed as an object, with no position offset.
        return nDetectFaceByByteBuffer(nativeHandle, timestamp, data, mode, width, height, strideBytes, flag, result);
    }


    public int detectFromBytes(byte[] data, long timestamp, int mode, int width, int height, int strideBytes, int flag, ByteBuffer result) {
        if (0 == nativeHandle) {
            throw new java.lang.IllegalStateException();
        }

        result.getClass();
        data.getClass();

        // Same contract as detectFromByteBuffer, with the pixels in a Java array.
        int sz = nDetectFace(nativeHandle, timestamp, data, mode, width, height, strideBytes, flag, result);

        return sz;
    }

    @Override
    public void close() {
        if (0 == nativeHandle) {
            return;
        }

        // The handle is zeroed right after release, so a repeated close, finalize or later detect
        // call never reuses a freed handle.
        nRelease(nativeHandle);
        nativeHandle = 0;
    }

    /* native bits */
    private static native long nInitializeByAsset(AssetManager assets, String path, int config);
    private static native long nInitializeByFile(String path, int config);
    private static native long nInitializeByData(byte[] bytes, int config);

    private static native int nDetectFaceBitmap(long handle, long timestamp, Bitmap image, int mode, ByteBuffer result);
    private static native int nDetectFaceByByteBuffer(long handle, long timestamp, ByteBuffer image, int mode, int width, int height, int strideBytes, int flag, ByteBuffer result);
    private static native int nDetectFace(long handle, long timestamp, byte[] image, int mode, int width, int height, int strideBytes, int flag, ByteBuffer result);

    private static native void nRelease(long handle);

    private static native int nSetParameter(long handle, int key, int value);

    public int setParameter(int key, int value) {
        if (0 == nativeHandle) {
            throw new java.lang.IllegalStateException();
        }

        // key and value pass straight to native code, and native code's result comes back
        // unchanged.
        return nSetParameter(nativeHandle, key, value);
    }

    @Override
    public void finalize() {
        // Releases the native detector if the instance is collected without close. After an
        // explicit close this does nothing.
        this.close();
    }

}
