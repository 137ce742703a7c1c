package com.zalnotra.android.videosdk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;
import com.zalnotra.android.videosdk.model.VideoDataModel;
import com.zalnotra.android.videosdk.params.LazVideoViewParams;
import com.zalnotra.android.videosdk.rpc.callback.MtopCallback;

/** The video SDK's player view: a full-size player the controllers drive. */
public class LazVideoView extends FrameLayout {

    private final TaoLiveVideoView videoView;

    public LazVideoView(Context context) {
        this(context, null);
    }

    public LazVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new TaoLiveVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TaoLiveVideoView getVideoView() {
        return videoView;
    }

    /** The play position in ms. */
    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    /** The video's length in ms, or -1 before it is known. */
    public int getVideoDuration() {
        return videoView.getDuration();
    }

    public void resume() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    /**
     * Sets what to play: a token that is an address is played as it is; a video id is first looked
     * up with the video info service (VideoDataModel), which gives its address.
     */
    public void setVideoParams(LazVideoViewParams params) {
        if (params == null || TextUtils.isEmpty(params.mToken)) {
            return;
        }
        VideoDataModel[] model = new VideoDataModel[1];
        model[0] = new VideoDataModel(getContext(), new MtopCallback() {
            @Override
            public void onSuccess() {
                play(model[0].getVideoUrl(params.mToken));
            }

            @Override
            public void onError() {
            }
        });
        if (!model[0].fetchVideoData(params.mToken)) {
            play(model[0].getVideoUrl(params.mToken));
        }
    }

    private void play(String url) {
        if (!TextUtils.isEmpty(url)) {
            videoView.setVideoPath(url);
        }
    }

    public void start() {
        videoView.start();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void release() {
        videoView.release();
    }
}
