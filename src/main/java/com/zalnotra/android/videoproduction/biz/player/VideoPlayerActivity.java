package com.zalnotra.android.videoproduction.biz.player;

import android.app.Activity;
import android.os.Bundle;

import com.zalnotra.android.videosdk.controller.SimplePlayController;
import com.zalnotra.android.videosdk.widget.LazVideoView;

/** Plays the online video given in the "video_url" extra full screen. */
public class VideoPlayerActivity extends Activity {

    public static final String EXTRA_VIDEO_URL = "video_url";

    private LazVideoView videoView;
    private SimplePlayController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new LazVideoView(this);
        setContentView(videoView);
        controller = new SimplePlayController(videoView);
        videoView.getVideoView().setVideoPath(getIntent().getStringExtra(EXTRA_VIDEO_URL));
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        controller.onPause();
    }

    @Override
    protected void onDestroy() {
        controller.release();
        videoView.getVideoView().release();
        super.onDestroy();
    }
}
