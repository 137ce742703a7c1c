/*
 * Drives a native audio resampler through a long handle that the constructor allocates and that
 * close or finalize disposes. configure sets the output and then the input channel layout, sample
 * format and rate. After that, getOutSampleCount, convert and getDelay query or run the
 * conversion. Each method calls ensureOpen first and returns the native result unchanged.
 */
package com.taobao.taopai.media.ff;

import java.io.Closeable;
import java.nio.ByteBuffer;

public final class ResampleContext implements Closeable
{
    private static native long nInitialize();

    private static native int nConfigure(
        long nativeHandle,
        long outChannelLayout,
        int outSampleFormat,
        int outRate,
        long inChannelLayout,
        int inSampleFormat,
        int inRate
    );

    private static native void nDispose(long nativeHandle);

    private static native int nConvert(
        long nativeHandle,
        ByteBuffer out,int countPerConvert,
        ByteBuffer in,int count
    );

    private static native int nGetOutSampleCount(long nativeHandle,int inSampleCount);

    private static native long nGetDelay(long nativeHandle,long base);

    public long nativeHandle;

    public ResampleContext()
    {
        // The handle is not checked here, so a zero result makes every later call throw
        // IllegalStateException.
        nativeHandle=nInitialize();
    }

    /**
     * The output group comes before the input group in both this signature and nConfigure, so
     * swapping the groups would set up the reverse conversion.
     */
    public int configure(
        long outChannelLayout, int outSampleFormat,int outSampleRate,
        long inChannelLayout, int inSampleFormat,int inSampleRate
    )
    {
        ensureOpen();
        return nConfigure(
            nativeHandle,
            outChannelLayout, outSampleFormat, outSampleRate,
            inChannelLayout, inSampleFormat, inSampleRate
        );
    }

    public final void ensureOpen()
    {
        if (0==nativeHandle)
        {
            throw new IllegalStateException();
        }
    }

    public long getDelay(long base)
    {
        ensureOpen();
        return nGetDelay(nativeHandle,base);
    }

    public int convert(ByteBuffer out,int outMaxCount,ByteBuffer in,int inCount)
    {
        ensureOpen();
        // The buffers and counts are handed to native code as they are; nothing here checks them
        // against the buffer capacities.
        return nConvert(nativeHandle,out,outMaxCount,in,inCount);
    }

    public int getOutSampleCount(int inSampleCount)
    {
        ensureOpen();
        return nGetOutSampleCount(nativeHandle,inSampleCount);
    }

    @Override
    public void finalize()
    {
        close();
    }

    @Override
    public void close()
    {
        if (0!=nativeHandle)
        {
            nDispose(nativeHandle);
            nativeHandle=0;
        }
    }
}
