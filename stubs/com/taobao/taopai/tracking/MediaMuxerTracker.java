// Stand-in for the media engine's muxer tracker type (com.taobao.taopai.tracking): told of each sample written.
package com.taobao.taopai.tracking;

import android.media.MediaFormat;

public interface MediaMuxerTracker {
    void onStart();

    void onStop();

    void onWriteMediaSimple(MediaFormat format);
}
