/*
 * Wraps a native face-action tracker held as a long handle. The constructor creates it, update
 * feeds it each detection result's attachment buffer and face count, and getFaceState reads back
 * an int for a given index. A handle of 0 means closed, so close can be repeated and every later
 * call throws.
 */
package com.taobao.taopai.stage.content;

import com.microsoft.clarity.bh0.FaceDetectResult;

import java.io.Closeable;
import java.nio.ByteBuffer;

public class FaceActionDetector implements Closeable {

    public long handle;

    public FaceActionDetector() {
        this.handle = nInitialize();
    }

    /**
     * Example: isBitSet(6, 1) computes 2 & 6 = 2, so true; isBitSet(6, 0) computes 1 & 6 = 0, so
     * false.
     */
    public static boolean isBitSet(int bitmask, int index) {
        int bit = (1 << index) & bitmask;
        return bit > 0;
    }

    public int getFaceState(int index) {
        ensureOpen();
        return nGetFaceState(handle, index);
    }

    public final void ensureOpen() {
        if (0 == handle) {
            throw new IllegalStateException();
        }
    }

    @Override
    public void close() {
        if (0 != handle) {
            nClose(handle);
            handle = 0;
        }
    }

    public void update(FaceDetectResult result01) {
        ensureOpen();
        nUpdate(
            handle,
            result01.getAttachment(),
            result01.getCount()
        );
    }

    private static native int nClose(long handle);
    private static native void nUpdate(long handle, ByteBuffer attachment, int countOfFaces);
    private static native long nInitialize();
    private static native int nGetFaceState(long handle, int index);
}
