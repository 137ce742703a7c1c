/*
 * Closeable stage extension that takes the device orientation and the preview configuration, and
 * exposes a receiver for preview buffers; close declares no checked exception.
 */
package com.taobao.tixel.api.stage;

import com.microsoft.clarity.mg0.y;
import com.taobao.tixel.api.android.camera.PreviewReceiver;

import java.io.Closeable;

public interface VisionExtension
extends Extension, Closeable {
    void setDeviceOrientation(int deviceOrientation);

    PreviewReceiver getBufferConsumer();

    void onPreviewConfigure(y imageDescriptor);

    /* (non-Javadoc)
     * @see java.io.Closeable#close()
     */
    @Override
    void close();
}
