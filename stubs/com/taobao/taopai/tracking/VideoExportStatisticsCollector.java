// Stand-in for the media engine's export tracker type (com.taobao.taopai.tracking).
package com.taobao.taopai.tracking;

public interface VideoExportStatisticsCollector {
    void onExportBegin(int width, int height);

    void onExportEnd(String path, int statusCode, Throwable error);

    void onVideoDecodeFrameBegin();

    void onVideoDecodeFrameEnd(long timestampUs);

    void onVideoRenderFrameBegin();

    void onVideoRenderFrameEnd();

    MediaMuxerTracker getMediaMuxerTracker();
}
