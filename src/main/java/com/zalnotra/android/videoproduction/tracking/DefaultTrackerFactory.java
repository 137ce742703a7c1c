/*
 * Supplies a session with its tracking objects: the export and import trackers are built from the
 * VideoParams given at construction plus the session client, while the compositor and recorder
 * trackers take only the client. Each call builds a new tracker.
 */
package com.zalnotra.android.videoproduction.tracking;

import com.zalnotra.android.videoproduction.model.VideoParams;
import com.zalnotra.android.videoproduction.utils.VideoImportTracker;
import com.microsoft.clarity.fh0.a;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.SessionTrackerFactory;
import com.taobao.taopai.tracking.CompositorTracker;
import com.taobao.taopai.tracking.MediaRecorderTracker;
import com.taobao.taopai.tracking.VideoExportStatisticsCollector;
import com.taobao.taopai.tracking.VideoImportStatisticsCollector;

public class DefaultTrackerFactory implements SessionTrackerFactory {

    /**
     * Shared by every export and import tracker this factory creates.
     */
    private final VideoParams params;

    public DefaultTrackerFactory(VideoParams params) {
        this.params = params;
    }

    @Override
    public CompositorTracker createCompositorTracker(SessionClient client) {
        return new a(client);
    }

    @Override
    public VideoExportStatisticsCollector createExporterTracker(SessionClient client) {
        return new VideoExportTracker(params, client);
    }

    @Override
    public VideoImportStatisticsCollector createImporterTracker(SessionClient client) {
        return new VideoImportTracker(params, client);
    }

    @Override
    public MediaRecorderTracker createRecorderTracker(SessionClient client) {
        return new MediaRecorderTrackerImpl(client);
    }
}
