/*
 * Gathers statistics for a video import and also acts as its own muxer tracker. onImportBegin
 * probes the source file, records a start time and opens an "import" stage on an edit-history
 * mission. That mission is created from the session client at construction. Between onStart and
 * onStop, each written sample whose format has a video MIME type increments a counter, which
 * onStop logs.
 */
package com.zalnotra.android.videoproduction.utils;

import android.media.MediaFormat;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zalnotra.android.videoproduction.model.VideoParams;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.tracking.EditHistory;
import com.taobao.taopai.tracking.MediaMuxerTracker;
import com.taobao.taopai.tracking.VideoImportStatisticsCollector;

import java.io.File;

public class VideoImportTracker implements VideoImportStatisticsCollector, MediaMuxerTracker {

    private static final String TAG = "VideoImportTracker";

    public static final String KEY_MEDIA_TRACK = "mediaTrack";

    private VideoParams params;

    private EditHistory mTixelMission;
    private long mTotalVideoFrameCount = 0;
    public static final String FUNCTION_IMPORT = "import";

    private long startTimeMillis;

    public VideoImportTracker(VideoParams params, SessionClient client) {
        this.params = params;
        // Requires a non-null client with a bootstrap, otherwise construction throws.
        this.mTixelMission = client.getBootstrap().createMission(client);
    }

    @Override
    public void onImportBegin(String url) {
        try {
            // The probe's result is discarded and any Throwable is caught, so the import proceeds
            // whatever the probe does.
            MediaUtil.getMediaFileInfo(url);
        } catch (Throwable e) {
        }
        startTimeMillis = Tracker.now();
        mTixelMission.beginStage(FUNCTION_IMPORT);
    }

    @Override
    public void onImportEnd(@Nullable Throwable error, @Nullable File output) {
    }

    @Override
    public void onStart() {
        mTotalVideoFrameCount = 0;
    }

    @Override
    public void onStop() {
        Log.i(TAG, "mTotalVideoFrameCount = " + mTotalVideoFrameCount);
    }

    @Override
    public void onWriteMediaSimple(MediaFormat format) {
        String mime = format.getString(MediaFormat.KEY_MIME);
        // Only video samples count, so an "audio/mp4a-latm" sample leaves the total unchanged.
        if (mime.startsWith("video/")) {
            mTotalVideoFrameCount++;
        }
    }

    @Override
    public MediaMuxerTracker getMediaMuxerTracker() {
        // Returning itself routes muxer callbacks into the same frame counter.
        return this;
    }

}
