/*
 * Wraps a native 2D drawing context and lays out the parameter block it reads. The constructor
 * creates the native context from an AssetManager, and the instance methods pass the stored handle
 * to native calls. The static helpers fill a direct, native-order buffer of BUFFER_SIZE bytes at
 * fixed offsets, and drawImage hands that buffer to the native side. Each helper sets its own
 * position first, so the helpers can be called in any order.
 */
package com.taobao.taopai.opengl;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Draw2DContext implements Closeable {

    /**
     * Zero means there is no native context; close resets it to 0, so a second close does nothing.
     */
    public long nativeHandle;

    public Draw2DContext(@NonNull AssetManager manager) {
        this.nativeHandle = nInitialize(manager);
    }

    private static native long nInitialize(AssetManager assetManager);

    private static native void nDispose(long handle);

    private static native void nDrawImage(long context, ByteBuffer data);

    private static native void nSetOutputLayout(long context, int texture, int width, int height);

    public void drawImage(ByteBuffer data) {
        nDrawImage(this.nativeHandle, data);
    }

    public void setOutputLayout(int textureId, int width, int height) {
        nSetOutputLayout(this.nativeHandle, textureId, width, height);
    }

    @Override
    public void close() {
        if (0 != nativeHandle) {
            nDispose(nativeHandle);
            nativeHandle = 0L;
        }
    }

    public static final int OFFSET_HEADER = 0;
    public static final int TEXTURE_COUNT = 1;
    public static final int LAYER_COUNT = 2;

    public static final int OFFSET_RECT = 16;

    public static final int ENTRY_STRIDE = 68;

    public static final int OFFSET_LAYOUT = 284;

    public static final int BUFFER_SIZE = 316;

    public static ByteBuffer allocateBuffer() {
        ByteBuffer buffer = ByteBuffer.allocateDirect(BUFFER_SIZE);
        buffer.order(ByteOrder.nativeOrder());
        return buffer;
    }

    public static final int OFFSET_TRANSFORM = 0;
    public static final int OFFSET_BOUNDS = 16;
    public static final int OFFSET_COLOR = 32;
    public static final int OFFSET_SIZE = 36;

    public static final int OFFSET_ALPHA = 36;
    public static final int OFFSET_EXTRA = 40;
    public static final int OFFSET_ARRAY = 44;

    /**
     * Writes four floats at bytes 16 to 31, after the transform at 0 to 15 and before the ints at
     * 32.
     */
    public static void writeRect(ByteBuffer buffer, float width, float height, float halfWidth, float halfHeight) {
        buffer.position(OFFSET_RECT);
        buffer.putFloat(width);
        buffer.putFloat(height);
        buffer.putFloat(halfWidth);
        buffer.putFloat(halfHeight);
    }

    /**
     * Writes three ints at bytes 32, 36 and 40, so color lands at 36 and screenOrientation at 40.
     */
    public static void writeInts(ByteBuffer buffer, int cornerRadius, int color, int screenOrientation) {
        buffer.position(OFFSET_COLOR);
        buffer.putInt(cornerRadius);
        buffer.putInt(color);
        buffer.putInt(screenOrientation);
    }

    /**
     * Entries sit 68 bytes apart starting at byte 44, with the count int first and then every
     * element of values, whatever groupCount says. Example: index 3 starts at 248, and a count
     * plus 16 floats ends exactly at 316, the buffer size; anything longer throws
     * BufferOverflowException.
     */
    public static void writeFloatArray(ByteBuffer buffer, int index, int groupCount, float[] values) {
        buffer.position(index * ENTRY_STRIDE + OFFSET_ARRAY);
        buffer.putInt(groupCount);
        for (float v : values) {
            buffer.putFloat(v);
        }
    }

    public static void writeTransform(ByteBuffer buffer, float scaleX, float scaleY, float srcX, float srcY) {
        buffer.position(OFFSET_TRANSFORM);
        buffer.putFloat(scaleX);
        buffer.putFloat(scaleY);
        buffer.putFloat(srcX);
        buffer.putFloat(srcY);
    }
}
