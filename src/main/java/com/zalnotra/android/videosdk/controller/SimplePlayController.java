/*
 * Tracks playback progress for a LazVideoView. It listens for events on the inner TaoLiveVideoView
 * and polls the current position every UPDATE_PROGRESS_TIME milliseconds. The poll runs through a
 * VideoHandler that holds the controller only weakly. Each poll reports a changed position to the
 * PlayProgressListener unless a seek-bar drag is under way, then schedules the next poll. A player
 * pause stops the polling chain and a player start begins a new one. onResume and onPause forward
 * to the view.
 */
package com.zalnotra.android.videosdk.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.zalnotra.android.videosdk.widget.LazVideoView;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

import java.lang.ref.WeakReference;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * onlineVideo playController
 */

public class SimplePlayController implements
        SeekBar.OnSeekBarChangeListener,
        Handler.Callback,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnPreparedListener,
        TaoLiveVideoView.OnStartListener,
        TaoLiveVideoView.OnPauseListener,
        IMediaPlayer.OnInfoListener {
    /**
     * Delay in milliseconds between two progress polls.
     */
    public static final int UPDATE_PROGRESS_TIME = 700;
    public static final int MSG_UPDATE_SEEKBAR_PROGRESS = 1;
    private LazVideoView lazVideoView;
    private Context context;
    /**
     * 视频播放控件
     */
    private TaoLiveVideoView taoLiveVideoView;

    /**
     * 播放
     */
    private View play;

    /**
     * 定时任务
     */
    private VideoHandler videoHandler;
    /**
     * 播放进度监听
     */
    private PlayProgressListener playProgressListener;
    //播放进度（seekbar）
    private boolean isSeekBarOnChange;
    /**
     * Last position reported, or during a drag the target position from the seek bar. A poll
     * reports only when the current position differs from it.
     */
    private int newPosition;

    /**
     * Registers itself on the player view and starts progress polling at construction. release()
     * undoes the registrations and stops the polling.
     */
    public SimplePlayController(@NonNull LazVideoView lazVideoView ) {
        this.play = play;
        this.lazVideoView = lazVideoView;
        this.context = lazVideoView.getContext();
        init();
    }

    /**
     * With a null view no listeners are registered, but the timer still starts. Its first poll
     * then returns early and the chain ends.
     */
    private void init(){
        if (lazVideoView != null) {
            taoLiveVideoView = lazVideoView.getVideoView();
            taoLiveVideoView.registerOnCompletionListener(this);
            taoLiveVideoView.registerOnErrorListener(this);
            taoLiveVideoView.registerOnPreparedListener(this);
            taoLiveVideoView.registerOnStartListener(this);
            taoLiveVideoView.registerOnPauseListener(this);
            taoLiveVideoView.registerOnInfoListener(this);
        }
        watchTimer();
    }

    private void stopTimer() {
        if (videoHandler != null) {
            // Clearing pending messages and nulling the handler ends the chain. A poll already
            // running sees null, returns before rescheduling, and a later watchTimer builds a
            // fresh handler.
            videoHandler.removeCallbacksAndMessages(null);
            videoHandler = null;
        }
    }

    private void updateSeekBarProgress() {
        if (lazVideoView == null || videoHandler == null || taoLiveVideoView == null) {
            // Returning here skips the reschedule below, so polling stops until watchTimer runs
            // again.
            return;
        }
        int curPosition = lazVideoView.getCurrentPosition();
        // While a drag is flagged nothing is reported, but polling keeps rescheduling.
        if (!isSeekBarOnChange) {
            if (curPosition != newPosition) {
                newPosition = curPosition;

                //防止ONLINE播放视频时候出现的divide by zero
                int duration = lazVideoView.getVideoDuration();
                int progress = 0;
                if (duration > 0) {
                    // Progress is in thousandths of the duration, rounded up. Position 1000 of
                    // 3000 gives ceil(333.33) = 334.
                    progress = (int) Math.ceil(1.0f * curPosition / duration * 1000);

                    int bufferProgress =  taoLiveVideoView.getBufferPercentage() ;
                }

                if (playProgressListener != null) {
                    playProgressListener.onPlayProgress(curPosition);//update seek time tv
                }
            }
        }
        // Each poll queues the next, which keeps the loop alive until stopTimer or an early
        // return.
        videoHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEKBAR_PROGRESS, UPDATE_PROGRESS_TIME); //700ms 调度一次
    }

    private void watchTimer() {
        // The null check keeps repeated start events from launching a second chain of polls.
        if (videoHandler == null) {
            videoHandler = new VideoHandler(this);
            videoHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEKBAR_PROGRESS, UPDATE_PROGRESS_TIME); //700ms 调度一次
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_SEEKBAR_PROGRESS:
                updateSeekBarProgress();
                break;
        }
        // VideoHandler calls this directly and ignores the return value.
        return false;
    }

    @Override
    public void onPause(IMediaPlayer iMediaPlayer) {
        // The player's pause callback stops polling, and onStart restarts it.
        stopTimer();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            if (lazVideoView != null) {
                isSeekBarOnChange = true;
                // Maps the 0–1000 seek value to a position. Duration 60000 with progress 250 gives
                // 60000 × 0.25 = 15000.
                newPosition = (int) (lazVideoView.getVideoDuration() * (progress * 1.0f / 1000));
            }
        }
    }

    /*********************** IMediaPlayer.OnInfoListener *************************/

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, long i, long l, long l1, Object o) {
        return false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /*********************** IMediaPlayer.OnCompletionListener *************************/
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {

    }

    /*********************** IMediaPlayer.OnErrorListener *************************/
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        return false;
    }

    /*********************** onPrepared *************************/

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
    }

    /*********************** onStart *************************/

    @Override
    public void onStart(IMediaPlayer iMediaPlayer) {
        /** 开启进度条progress定时器 **/
        watchTimer();
    }

    /*********************** event *************************/

    public void onResume() {
        if (lazVideoView != null) {
            lazVideoView.resume();
        }
    }

    /**
     * Undoes the listener registrations made in init and stops the progress polling.
     */
    public void release() {
        // This field stays null when the controller was built with a null view.
        if (taoLiveVideoView != null){
            taoLiveVideoView.unregisterOnCompletionListener(this);
            taoLiveVideoView.unregisterOnErrorListener(this);
            taoLiveVideoView.unregisterOnPreparedListener(this);
            taoLiveVideoView.unregisterOnStartListener(this);
            taoLiveVideoView.unregisterOnPauseListener(this);
            taoLiveVideoView.unregisterOnInfoListener(this);
        }
        stopTimer();
    }

    public void onPause() {
        if (lazVideoView != null) {
            lazVideoView.pause();
        }
    }

    /**
     * 设置播放进度监听。
     */
    public void setPlayProgressListener(PlayProgressListener playProgressListener) {
        // The listener receives the raw current position from the view, not the 0–1000 progress
        // value.
        this.playProgressListener = playProgressListener;
    }
    public interface PlayProgressListener {
        void onPlayProgress(int progress);
    }

    /**
     * 播放进度handler
     */
    public static class VideoHandler extends Handler{
        /**
         * The weak reference lets the controller be collected while messages are still queued.
         * Messages arriving after collection are dropped.
         */
        WeakReference<SimplePlayController> videoLPControllerWeakReference;
        public VideoHandler (SimplePlayController videoLPController){
            videoLPControllerWeakReference = new WeakReference<>(videoLPController);
        }

        @Override
        public void handleMessage(Message msg) {
            SimplePlayController controller = videoLPControllerWeakReference.get();
            if (controller != null) {
                controller.handleMessage(msg);
            }
        }
    }
}
