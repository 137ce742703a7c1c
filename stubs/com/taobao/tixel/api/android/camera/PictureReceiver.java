// Stand-in for the media engine's picture receiver (com.taobao.tixel.api.android.camera): takes a captured picture's data.
package com.taobao.tixel.api.android.camera;

public interface PictureReceiver {
    void onPictureData(byte[] data, Object extra);
}
