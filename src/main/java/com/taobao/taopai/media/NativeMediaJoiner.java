/*
 * Joins parts of source media files into one destination file through a native handle created from
 * the destination path. configure, appendSource and finish each reject null strings, throw
 * IllegalStateException after close, and turn a negative native status into an IOException whose
 * message is that number. close releases the handle once and zeroes it, so a later call from
 * finalize returns early.
 */
package com.taobao.taopai.media;

import java.io.Closeable;
import java.io.IOException;
import java.util.Objects;

public class NativeMediaJoiner implements Closeable {
    public long nativeHandle;

    public NativeMediaJoiner(String dstPath) throws IOException {
        Objects.requireNonNull(dstPath);
        // A zero handle means native creation failed, and the constructor then throws an
        // IOException with no message.
        nativeHandle = nInitialize(dstPath);
        if (0L == nativeHandle) {
            throw new IOException();
        }
    }

    private static native long nInitialize(String dstPath);
    private static native void nClose(long handle);
    private static native int nConfigure(long handle, String options);
    private static native int nAppend(long handle, String srcPath, long begin, long end, long frameRate);
    private static native int nFinish(long handle);

    public void configure(String options) throws IOException {
        if (0L == nativeHandle) throw new IllegalStateException();
        Objects.requireNonNull(options);
        int status = nConfigure(nativeHandle, options);
        if (status < 0) {
            throw new IOException("" + status);
        }
    }

    /**
     * begin, end and frameRate are forwarded unchanged, with no range or unit checks on the Java
     * side.
     */
    public void appendSource(String srcPath, long begin, long end, long frameRate) throws IOException {
        if (0L == nativeHandle) throw new IllegalStateException();
        Objects.requireNonNull(srcPath);
        int status = nAppend(nativeHandle, srcPath, begin, end, frameRate);
        if (status < 0) {
            throw new IOException("" + status);
        }
    }

    public void finish() throws IOException {
        if (0L == nativeHandle) throw new IllegalStateException();
        int status = nFinish(nativeHandle);
        if (status < 0) {
            throw new IOException("" + status);
        }
    }

    @Override
    public void close() {
        if (0L == nativeHandle) {
            return;
        }
        nClose(nativeHandle);
        nativeHandle = 0L;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void finalize() {
        close();
    }
}
