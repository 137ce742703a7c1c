/*
 * Holds a native media packet behind a long handle that the constructor allocates and that close
 * or finalize releases. Getters call ensureOpen and then read integer fields through nGetI or long
 * fields through nGetJ by index. setContent attaches a ByteBuffer both to the native packet and to
 * the content field.
 */
package com.taobao.taopai.media.ff;

import java.io.Closeable;
import java.nio.ByteBuffer;

public class Packet implements Closeable
{
    private static native long nInitialize();

    private static native void nClose(long nativeHandle);

    private static native int nGetI(long nativeHandle,int fieldIndex);
    private static native long nGetJ(long nativeHandle,int fieldIndex);

    private static native void nSetContent(long nativeHandle,ByteBuffer content);

    /**
     * These are bit values to test against getFlags, as in (getFlags() & FLAG_KEY) != 0.
     */
    public static final int FLAG_KEY=1;

    public static final int FLAG_CORRUPT=2;

    /**
     * INDEX_FLAGS and INDEX_STREAM_INDEX select nGetI fields, while INDEX_PTS and INDEX_DTS select
     * nGetJ fields, so the values 0 and 1 each appear twice.
     */
    public static final int INDEX_FLAGS=0;

    public static final int INDEX_STREAM_INDEX=1;

    public static final int INDEX_PTS=0;

    public static final int INDEX_DTS=1;


    /**
     * getContent returns this field as last set, without asking the native packet, and the field
     * keeps its value after close.
     */
    public ByteBuffer content;

    public long nativeHandle;

    public Packet()
    {
        nativeHandle=nInitialize();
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
            nClose(nativeHandle);
            nativeHandle=0;
        }
    }

    public final void ensureOpen()
    {
        if (0==nativeHandle)
        {
            throw new IllegalStateException();
        }
    }

    public void setContent(ByteBuffer content)
    {
        ensureOpen();
        // The field is assigned before the native call, so it holds the new buffer even if
        // nSetContent fails.
        this.content=content;
        nSetContent(nativeHandle,content);
    }

    public ByteBuffer getContent()
    {
        return this.content;
    }

    public int getFlags()
    {
        ensureOpen();
        return nGetI(nativeHandle,INDEX_FLAGS);
    }

    public int getStreamIndex()
    {
        ensureOpen();
        return nGetI(nativeHandle,INDEX_STREAM_INDEX);
    }

    public long getPts() {
        ensureOpen();
        return nGetJ(nativeHandle,INDEX_PTS);
    }

    public long getDts() {
        ensureOpen();
        return nGetJ(nativeHandle,INDEX_DTS);
    }
}
