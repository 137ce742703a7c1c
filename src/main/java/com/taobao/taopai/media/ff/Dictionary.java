/*
 * Owns a native key-value option store through a long handle that the constructor allocates and
 * close disposes and zeroes; finalize also calls close. Entries go in one at a time through typed
 * setters for strings, longs, rationals and width-height sizes, or in bulk through parse. Every
 * write first calls checkOpen, which throws IllegalStateException once the handle is zero. The
 * handle is public so other wrappers, such as CodecContext.open, can hand it to native code.
 */
package com.taobao.taopai.media.ff;

import java.io.Closeable;

public final class Dictionary implements Closeable
{
    private static native int nSet(long nativeHandle,String key,String value);

    private static native int nSetI(long nativeHandle,String key,long value);

    private static native int nSetRational(long nativeHandle,String key,int num,int den);

    private static native int nSetSize(long nativeHandle,String key,int width,int height);

    private static native int nParseString(long nativeHandle,String opts,String keyValueSeparator,String pairSeparator);

    private static native long nInitialize();

    private static native void nDispose(long handle);


    /**
     * These are the default separators used by parse, so an options string there is written as
     * key=value pairs joined by colons, such as g=30:bf=2.
     */
    public static final String KEY_VALUE_SEPARATOR="=";

    public static final String PAIR_SEPARATOR=":";

    public long nativeHandle;

    public Dictionary()
    {
        // The returned handle is not checked, so a zero result shows up as IllegalStateException
        // on the first write.
        nativeHandle=nInitialize();
    }

    public final void checkOpen()
    {
        if (0==nativeHandle)
        {
            throw new IllegalStateException();
        }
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

    @Override
    public void finalize()
    {
        close();
    }

    public int parse(String opts)
    {
        return parseWithSeparators(
                opts,
                KEY_VALUE_SEPARATOR,
                PAIR_SEPARATOR
        );
    }

    public int parseWithSeparators(String opts,String keyValueDelim,String pairDelim)
    {
        // The open check runs before the null checks, so a closed dictionary throws
        // IllegalStateException even when an argument is null.
        checkOpen();

        if (null==opts)
        {
            throw new NullPointerException("opts");
        }

        if (null==keyValueDelim)
        {
            throw new NullPointerException("keyValueDelim");
        }

        if (null==pairDelim)
        {
            throw new NullPointerException("pairDelim");
        }

        return nParseString(
            nativeHandle,
            opts,
            keyValueDelim,
            pairDelim
        );
    }

    public int setLong(String key,long value)
    {
        // Unlike parseWithSeparators, the setters hand key and value to native code without null
        // checks.
        checkOpen();
        return nSetI(nativeHandle,key,value);
    }

    public int setString(String key,String value)
    {
        checkOpen();
        return nSet(nativeHandle,key,value);
    }

    public int setRational(String key,int num,int den)
    {
        checkOpen();
        return nSetRational(nativeHandle,key,num,den);
    }

    public int setSize(String key,int width,int height)
    {
        checkOpen();
        return nSetSize(nativeHandle,key,width,height);
    }
}
