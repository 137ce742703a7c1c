package com.zalnotra.android.videosdk.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;
import com.zalnotra.android.videosdk.holder.ControllerHolder;
import com.zalnotra.android.videosdk.holder.DefaultControllerHolder;
import com.zalnotra.android.videosdk.utils.UiUtils;
import com.zalnotra.android.videosdk.widget.LazVideoView;

import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The full player controller: the default controls (play / pause, times, progress, full screen) over a
 * LazVideoView. Full screen moves the video view onto the activity's window and back.
 */
public class LazPlayerController implements Handler.Callback,
        TaoLiveVideoView.OnStartListener, TaoLiveVideoView.OnPauseListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener {

    private static final int MSG_UPDATE_PROGRESS = 1;

    private final Context mContext;
    private final LazVideoView mVideoView;
    private final boolean mOnlineVideo;
    private final Handler mHandler = new Handler(Looper.getMainLooper(), this);
    private ControllerHolder mHolder;
    private boolean mTapEnabled = true;
    private boolean mFullScreen;
    private ViewGroup mSmallParent;
    private int mSmallIndex;
    private ViewGroup.LayoutParams mSmallParams;

    public LazPlayerController(Context context, LazVideoView videoView, boolean onlineVideo) {
        mContext = context;
        mVideoView = videoView;
        mOnlineVideo = onlineVideo;
        TaoLiveVideoView player = videoView.getVideoView();
        player.registerOnStartListener(this);
        player.registerOnPauseListener(this);
        player.registerOnPreparedListener(this);
        player.registerOnCompletionListener(this);
    }

    /** Whether a tap on the video shows or hides the controls. */
    public void enableTap(boolean enable) {
        mTapEnabled = enable;
    }

    public void setDefaultControllerHolder() {
        mHolder = DefaultControllerHolder.create(mContext);
        mVideoView.addView(mHolder.getRootView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mHolder.loadingBar.setVisibility(mOnlineVideo ? View.VISIBLE : View.GONE);
        mHolder.playOrPauseButton.setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else {
                mVideoView.start();
            }
        });
        mHolder.toggleScreenButton.setOnClickListener(v -> toggleScreen(false, true));
        mHolder.back.setOnClickListener(v -> {
            if (mFullScreen) {
                toggleScreen(false, false);
            }
        });
        mHolder.controllerLayout.setOnClickListener(v -> {
            if (mTapEnabled) {
                boolean shown = mHolder.controllerBottom.getVisibility() == View.VISIBLE;
                mHolder.controllerBottom.setVisibility(shown ? View.GONE : View.VISIBLE);
                mHolder.controllerTop.setVisibility(shown ? View.GONE : View.VISIBLE);
            }
        });
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /**
     * Enters full screen (landscape when the video is, reversed on request) or leaves it. The video
     * view leaves its place for the activity's window and comes back to it.
     */
    public void toggleScreen(boolean reverseLandscape, boolean isLand) {
        if (!(mContext instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) mContext;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (!mFullScreen) {
            mSmallParent = (ViewGroup) mVideoView.getParent();
            if (mSmallParent != null) {
                mSmallIndex = mSmallParent.indexOfChild(mVideoView);
                mSmallParams = mVideoView.getLayoutParams();
                mSmallParent.removeView(mVideoView);
            }
            decor.addView(mVideoView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            activity.setRequestedOrientation(!isLand ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : reverseLandscape ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            decor.removeView(mVideoView);
            if (mSmallParent != null) {
                mSmallParent.addView(mVideoView, mSmallIndex, mSmallParams);
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mFullScreen = !mFullScreen;
        UiUtils.setSystemBarsVisibility(decor, !mFullScreen);
        if (mHolder != null) {
            mHolder.toggleScreenButton.setImageResource(
                    mFullScreen ? mHolder.unFullscreenResId : mHolder.fullscreenResId);
        }
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        TaoLiveVideoView player = mVideoView.getVideoView();
        player.unregisterOnStartListener(this);
        player.unregisterOnPauseListener(this);
        player.unregisterOnPreparedListener(this);
        player.unregisterOnCompletionListener(this);
        if (mHolder != null) {
            mVideoView.removeView(mHolder.getRootView());
            mHolder = null;
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (mHolder != null) {
            mHolder.loadingBar.setVisibility(View.GONE);
            mHolder.totalTimeTv.setText(formatTime(mVideoView.getVideoDuration()));
        }
    }

    @Override
    public void onStart(IMediaPlayer mp) {
        if (mHolder != null) {
            mHolder.playOrPauseButton.setImageResource(mHolder.pauseResId);
        }
        mHandler.removeMessages(MSG_UPDATE_PROGRESS);
        mHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
    }

    @Override
    public void onPause(IMediaPlayer mp) {
        mHandler.removeMessages(MSG_UPDATE_PROGRESS);
        if (mHolder != null) {
            mHolder.playOrPauseButton.setImageResource(mHolder.startResId);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        onPause(mp);
    }

    @Override
    public boolean handleMessage(Message msg) {
        int duration = mVideoView.getVideoDuration();
        if (mHolder != null && duration > 0) {
            int position = mVideoView.getCurrentPosition();
            int progress = (int) (1000L * position / duration);
            mHolder.seekBar.setProgress(progress);
            mHolder.progressBarBottom.setProgress(progress);
            mHolder.currentTimeTv.setText(formatTime(position));
        }
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, SimplePlayController.UPDATE_PROGRESS_TIME);
        return true;
    }

    private static String formatTime(int ms) {
        int seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
