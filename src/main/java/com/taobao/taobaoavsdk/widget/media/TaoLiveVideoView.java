package com.taobao.taobaoavsdk.widget.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The live SDK's video view, a plain stand-in for the player (a renderer): plays a path or URL with Android's MediaPlayer (a start
 * before it is prepared waits for it) and tells the registered listeners each step. It draws no
 * picture: the renderer is not rebuilt.
 */
public class TaoLiveVideoView extends FrameLayout {

    public interface OnStartListener {
        void onStart(IMediaPlayer mp);
    }

    public interface OnPauseListener {
        void onPause(IMediaPlayer mp);
    }

    private final MediaPlayer player = new MediaPlayer();
    private final IMediaPlayer mediaPlayer = new IMediaPlayer() {
        @Override
        public long getCurrentPosition() {
            return TaoLiveVideoView.this.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            return TaoLiveVideoView.this.getDuration();
        }

        @Override
        public void setDisplay(android.view.SurfaceHolder holder) {
            player.setDisplay(holder);
        }
    };
    private final List<IMediaPlayer.OnPreparedListener> preparedListeners = new ArrayList<>();
    private final List<IMediaPlayer.OnCompletionListener> completionListeners = new ArrayList<>();
    private final List<IMediaPlayer.OnErrorListener> errorListeners = new ArrayList<>();
    private final List<IMediaPlayer.OnInfoListener> infoListeners = new ArrayList<>();
    private final List<OnStartListener> startListeners = new ArrayList<>();
    private final List<OnPauseListener> pauseListeners = new ArrayList<>();
    private boolean prepared;
    private boolean startWhenPrepared;
    private int bufferPercentage;
    private com.microsoft.clarity.if0.b config;

    public TaoLiveVideoView(Context context) {
        this(context, null);
    }

    public TaoLiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            for (IMediaPlayer.OnPreparedListener l : new ArrayList<>(preparedListeners)) {
                l.onPrepared(mediaPlayer);
            }
            if (startWhenPrepared) {
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            for (IMediaPlayer.OnCompletionListener l : new ArrayList<>(completionListeners)) {
                l.onCompletion(mediaPlayer);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> notifyError(what, extra));
        player.setOnInfoListener((mp, what, extra) -> {
            for (IMediaPlayer.OnInfoListener l : new ArrayList<>(infoListeners)) {
                l.onInfo(mediaPlayer, what, extra, 0, null);
            }
            return false;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
    }

    private boolean notifyError(int what, int extra) {
        boolean handled = false;
        for (IMediaPlayer.OnErrorListener l : new ArrayList<>(errorListeners)) {
            handled |= l.onError(mediaPlayer, what, extra);
        }
        return handled;
    }

    /** Takes the player settings; this stand-in keeps them and plays the same way. */
    public void initConfig(com.microsoft.clarity.if0.b config) {
        this.config = config;
    }

    public void setVideoPath(String path) {
        prepared = false;
        player.reset();
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            notifyError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    public void start() {
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        startWhenPrepared = false;
        player.start();
        for (OnStartListener l : new ArrayList<>(startListeners)) {
            l.onStart(mediaPlayer);
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (prepared && player.isPlaying()) {
            player.pause();
            for (OnPauseListener l : new ArrayList<>(pauseListeners)) {
                l.onPause(mediaPlayer);
            }
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return prepared ? player.getDuration() : -1;
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    public void release() {
        prepared = false;
        player.release();
    }

    public void registerOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        preparedListeners.add(l);
    }

    public void unregisterOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        preparedListeners.remove(l);
    }

    public void registerOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        completionListeners.add(l);
    }

    public void unregisterOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        completionListeners.remove(l);
    }

    public void registerOnErrorListener(IMediaPlayer.OnErrorListener l) {
        errorListeners.add(l);
    }

    public void unregisterOnErrorListener(IMediaPlayer.OnErrorListener l) {
        errorListeners.remove(l);
    }

    public void registerOnInfoListener(IMediaPlayer.OnInfoListener l) {
        infoListeners.add(l);
    }

    public void unregisterOnInfoListener(IMediaPlayer.OnInfoListener l) {
        infoListeners.remove(l);
    }

    public void registerOnStartListener(OnStartListener l) {
        startListeners.add(l);
    }

    public void unregisterOnStartListener(OnStartListener l) {
        startListeners.remove(l);
    }

    public void registerOnPauseListener(OnPauseListener l) {
        pauseListeners.add(l);
    }

    public void unregisterOnPauseListener(OnPauseListener l) {
        pauseListeners.remove(l);
    }
}
