/*
 * Forwards each ImageReader image-available event to native code as a call carrying the handle
 * stored at construction; the Java side never touches the reader or its images.
 */
package com.taobao.taopai.jni;

import android.media.ImageReader;

public class ImageReaderCallback implements ImageReader.OnImageAvailableListener {

    public final long handle;

    private static native void nImageAvailable(long handle);

    public ImageReaderCallback(long handle) {
        this.handle = handle;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        nImageAvailable(handle);
    }
}
