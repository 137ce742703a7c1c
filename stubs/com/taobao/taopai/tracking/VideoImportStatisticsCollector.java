// Stand-in for the media engine's import tracker type (com.taobao.taopai.tracking).
package com.taobao.taopai.tracking;

import java.io.File;

public interface VideoImportStatisticsCollector {
    void onImportBegin(String url);

    void onImportEnd(Throwable error, File output);

    MediaMuxerTracker getMediaMuxerTracker();
}
