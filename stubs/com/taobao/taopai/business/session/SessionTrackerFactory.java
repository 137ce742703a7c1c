// Stand-in for the media engine's tracker factory type (com.taobao.taopai.business.session): the trackers a
// session's compositor, exporter, importer and recorder report to.
package com.taobao.taopai.business.session;

import com.taobao.taopai.tracking.CompositorTracker;
import com.taobao.taopai.tracking.MediaRecorderTracker;
import com.taobao.taopai.tracking.VideoExportStatisticsCollector;
import com.taobao.taopai.tracking.VideoImportStatisticsCollector;

public interface SessionTrackerFactory {
    CompositorTracker createCompositorTracker(SessionClient client);

    VideoExportStatisticsCollector createExporterTracker(SessionClient client);

    VideoImportStatisticsCollector createImporterTracker(SessionClient client);

    MediaRecorderTracker createRecorderTracker(SessionClient client);
}
