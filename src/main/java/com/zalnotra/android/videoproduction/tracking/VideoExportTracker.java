/*
 * Gathers statistics for one video export and reports its outcome through a mission obtained from
 * the session client's bootstrap. Render and decode callbacks count frames, and, acting as its own
 * muxer tracker, it counts the video samples written. onExportBegin records the start time;
 * onExportEnd reads the output file's MediaFormat, may fill in a frame rate, logs the elapsed time
 * and reports failure or success. Mission calls are skipped when the SDK runtime's seller check is
 * true.
 */
package com.zalnotra.android.videoproduction.tracking;

import android.media.MediaFormat;
import android.os.SystemClock;
import android.util.Log;

import com.zalnotra.android.videoproduction.model.VideoParams;
import com.zalnotra.android.videoproduction.utils.MediaUtil;
import com.zalnotra.android.videosdk.runtime.LazVideoSDKRuntime;
import com.microsoft.clarity.kh0.c;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.tracking.MediaMuxerTracker;
import com.taobao.taopai.tracking.VideoExportStatisticsCollector;
import com.taobao.taopai.tracking.b;

import java.util.HashMap;

public class VideoExportTracker implements VideoExportStatisticsCollector, MediaMuxerTracker {

    private static final String TAG = "VideoExportTracker";
    private static final String EXPORT = "export";

    private final VideoParams params;
    private b mTixelMission;
    private long startTime;
    private int videoRenderFrameCount;
    private long mTotalFrameCount;
    private int videoDecodeFrameCount;

    public VideoExportTracker(VideoParams params, SessionClient client) {
        this.params = params;
        mTixelMission = client.getBootstrap().createMission(client);
    }

    private static long now() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void onStart() {
        // Resets only the written-sample count; the render and decode counters are left as they
        // are.
        mTotalFrameCount = 0;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onExportBegin(int width, int height) {
        // elapsedRealtime is monotonic, so the logged duration is not affected by changes to the
        // wall clock.
        startTime = now();

        if (!LazVideoSDKRuntime.getInstance().isInLazadaSeller()){
            mTixelMission.g(EXPORT);
        }
    }

    @Override
    public void onExportEnd(String path, int statusCode, Throwable thr) {
        MediaFormat info;
        try {
            info = MediaUtil.getMediaFileInfo(path);
        } catch (Throwable e) {
            // If reading the file throws, an empty MediaFormat is used so the steps below still
            // run.
            info = new MediaFormat();
        }
        boolean unknownFrameRate = info != null && 0f >= c.D(info, 0f);
        if (unknownFrameRate) {
            long duration = c.A(info, 0);
            if (0 < duration) {
                // Derived from the frames rendered during export, e.g. 300 rendered frames with a
                // duration of 10,000,000 give 30.0.
                float frameRate = 1_000_000f * videoRenderFrameCount / duration;
                info.setFloat(MediaFormat.KEY_FRAME_RATE, frameRate);
            }
        }
        Log.i(TAG, "time = " + (now() - startTime) + "  path = " + path);
        if (thr != null) {
            b.a errorInfo = new b.a(statusCode, thr.getMessage());
            if (!LazVideoSDKRuntime.getInstance().isInLazadaSeller()){
                mTixelMission.e(EXPORT,false, errorInfo);
            }
        } else {
            c.T(info, mTotalFrameCount);
            HashMap<String, Object> report = new HashMap<>();
            if (!LazVideoSDKRuntime.getInstance().isInLazadaSeller()){
                mTixelMission.d(EXPORT, report);
            }
        }
    }


    @Override
    public void onVideoDecodeFrameBegin() {

    }

    @Override
    public void onVideoDecodeFrameEnd(long l) {
        ++videoDecodeFrameCount;
    }

    @Override
    public void onVideoRenderFrameBegin() {

    }

    @Override
    public void onVideoRenderFrameEnd() {
        ++videoRenderFrameCount;
    }

    @Override
    public MediaMuxerTracker getMediaMuxerTracker() {
        return this;
    }

    @Override
    public void onWriteMediaSimple(MediaFormat format) {
        // Only samples whose format MIME type starts with video/ are counted, so audio samples do
        // not add to the total.
        if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
            ++mTotalFrameCount;
        }
    }


}
