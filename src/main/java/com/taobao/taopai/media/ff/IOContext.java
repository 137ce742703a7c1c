/*
 * Opens a native I/O context on either a file path or a ParcelFileDescriptor and keeps its long
 * handle in nativeHandle. acquire hands that handle to a single owner. close releases the native
 * context and, in the descriptor case, also closes the descriptor; finalize calls close.
 */
package com.taobao.taopai.media.ff;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.IOException;

public class IOContext implements Closeable
{
    private static native long nInitializePath(String path,boolean writable);
    private static native long nInitializeFileDescriptor(int fd,boolean ownership);
    private static native void nClose(long handle);

    public long nativeHandle;

    public final ParcelFileDescriptor fileDescriptor;

    public Object owner;

    public IOContext(String path,boolean writable) throws IOException
    {
        nativeHandle=nInitializePath(path,writable);
        // The path form turns a zero handle into an IOException that names the path.
        if (0==nativeHandle)
        {
            throw new IOException("failed to open "+path);
        }
        fileDescriptor=null;
    }

    public IOContext(ParcelFileDescriptor fd,boolean writable) throws OutOfMemoryError
    {
        nativeHandle=nInitializeFileDescriptor(fd.getFd(),writable);
        if (0==nativeHandle)
        {
            // The descriptor form reports a zero handle as OutOfMemoryError instead of
            // IOException.
            throw new OutOfMemoryError();
        }
        this.fileDescriptor=fd;
    }

    public long acquire(Object owner)
    {
        // Only one owner is allowed: a second call throws and names the current owner.
        // acquire(null) leaves the context unowned, so a later call still succeeds.
        if (null!=this.owner)
        {
            throw new IllegalStateException("already owned by "+this.owner);
        }
        this.owner=owner;
        return nativeHandle;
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
        // The descriptor is closed on every close call, outside the handle check, and any
        // IOException from it is ignored.
        if (null!=fileDescriptor)
        {
            try { fileDescriptor.close(); } catch (IOException ioex) {}
        }
    }
}
