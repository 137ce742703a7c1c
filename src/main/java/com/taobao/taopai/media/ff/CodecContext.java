/*
 * Wraps a native encoder context whose long handle lives in nativeHandle, where zero means no
 * context. No constructor here sets the handle, so it starts at zero and a caller stores the value
 * returned by nCreateEncoder in the public field. Instance methods call ensureOpen, which throws
 * IllegalStateException on a zero handle, and then pass the handle to a static native method.
 * setTimeBase and open with a Dictionary of options come before reading width, height or the
 * buffer. close disposes the context and zeroes the handle, and finalize calls close.
 */
package com.taobao.taopai.media.ff;

import android.media.Image;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CodecContext implements Closeable
{
    public static native long nCreateEncoder(int codecId,int delayBudget,String options);
    private static native void nDispose(long nativeHandle);

    public static native int nGetI(long nativeHandle,int fieldId);
    public static native int nGetBuffer(long nativeHandle,int fieldId,ByteBuffer buffer);

    private static native int nOpen(long nativeHandle,long dictionaryHandle);

    private static native void nSetTimeBase(long nativeHandle,int num,int dec);

    public static native int nEncodeImage(long codecHandle,Image src,long packetHandle);

    public static native int nEncodeVideo(long codecHandle,long packetHandle);


    public static final String KEY_PIXEL_FORMAT="pixel_format";

    public static final String KEY_GOP_SIZE="g";
    public static final String KEY_MAX_RATE="maxrate";
    public static final String KEY_BUFSIZE="bufsize";

    public static final String KEY_B_FRAMES="bf";

    public static final String KEY_TIME_BASE="time_base";

    public static final String KEY_FLAGS="flags";

    public static final String KEY_GLOBAL_HEADER="global_header";

    public static final String KEY_COLOR_PRIMARIES="color_primaries";

    public static final String KEY_COLOR_RANGE="color_range";

    public static final String KEY_COLORSPACE="colorspace";

    public static final String KEY_REFS="refs";

    public static final String KEY_VIDEO_SIZE="video_size";

    public static final String KEY_TRELLIS="trellis";

    public static final String KEY_THREADS="threads";

    public static final String VALUE_JPEG="jpeg";
    public static final String VALUE_MPEG="mpeg";

    public static final String VALUE_BT709="bt709";
    public static final String VALUE_BT470BG="bt470bg";

    public static final String VALUE_BT709_PRIMARIES=VALUE_BT709;
    public static final String VALUE_BT470BG_PRIMARIES=VALUE_BT470BG;
    public static final String VALUE_BT2020="bt2020";

    /**
     * These are field selectors for nGetI. INDEX_FLAGS has the same value 0 as INDEX_WIDTH, so a
     * selector only has meaning together with the getter it is passed to.
     */
    public static final int INDEX_WIDTH=0;
    public static final int INDEX_HEIGHT=1;
    public static final int INDEX_BUFFER_SIZE=2;
    public static final int INDEX_PIXEL_FORMAT=3;
    public static final int INDEX_THREADS=4;

    public static final int INDEX_FLAGS=0;

    public long nativeHandle;

    public void setTimeBase(int num,int den)
    {
        ensureOpen();
        nSetTimeBase(nativeHandle,num,den);
    }

    @Override
    public void finalize()
    {
        close();
    }

    public boolean isOpen()
    {
        return 0!=nativeHandle;
    }

    @Override
    public void close()
    {
        // The zero check lets close run any number of times, from code or from finalize, while
        // disposing the context once.
        if (0!=nativeHandle)
        {
            nDispose(nativeHandle);
            nativeHandle=0;
        }
    }

    public int getWidth()
    {
        ensureOpen();
        return nGetI(nativeHandle,INDEX_WIDTH);
    }

    public int getHeight()
    {
        ensureOpen();
        return nGetI(nativeHandle,INDEX_HEIGHT);
    }

    public final void ensureOpen()
    {
        if (0==nativeHandle)
        {
            throw new IllegalStateException();
        }
    }

    public int open(Dictionary opts)
    {
        ensureOpen();
        // The dictionary's handle is passed without a check, so a closed Dictionary passes zero
        // and a null opts throws NullPointerException here.
        return nOpen(nativeHandle,opts.nativeHandle);
    }

    public ByteBuffer getNativeBuffer()
    {
        ensureOpen();
        // The size is read before anything is allocated, and a zero size returns null without
        // allocating.
        final int bufferSize=nGetI(nativeHandle,INDEX_BUFFER_SIZE);
        if (0==bufferSize)
        {
            return null;
        }
        // The direct buffer is sized exactly to the reported value and set to native byte order
        // before nGetBuffer fills it with field 0.
        final ByteBuffer buffer=ByteBuffer.allocateDirect(bufferSize);
        buffer.order(ByteOrder.nativeOrder());
        nGetBuffer(nativeHandle,0,buffer);
        return buffer;
    }

}
