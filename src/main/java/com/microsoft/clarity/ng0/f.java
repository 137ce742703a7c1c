package com.microsoft.clarity.ng0;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.clarity.sg0.h;
import com.taobao.taopai.media.MediaPlayer2;

import java.io.IOException;

/**
 * The media engine's player. The decoder is a device, so this is a plain stand-in that plays with
 * Android's MediaPlayer: it plays the configured range of the file while both asked to play (t)
 * and started (u), and reports its progress every 100 ms. States: 0 idle, 1 prepared, 2 playing.
 */
public class f extends MediaPlayer2 {

    private static final int PROGRESS_INTERVAL_MS = 100;

    protected final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = this::onTick;
    private h config = new h.b().d();
    private boolean prepared;
    private boolean playing;
    private boolean started;
    private boolean seeking;
    private boolean looping;
    private float rate = 1f;
    private int state;

    public f() {
        player.setOnPreparedListener(mp -> {
            prepared = true;
            setState(1);
            if (config.startUs > 0) {
                L((int) (config.startUs / 1000));
            }
            update();
        });
        player.setOnSeekCompleteListener(mp -> {
            seeking = false;
            notifySeekComplete();
        });
        player.setOnCompletionListener(mp -> onEnd());
        player.setOnErrorListener((mp, what, extra) -> {
            notifyError(what, extra);
            return true;
        });
    }

    /** the configuration */
    public void O(h config) {
        this.config = config;
        looping = config.loop;
        setMuted(!config.audio);
    }

    /** the file to play; null plays nothing */
    public void N(String path) {
        prepared = false;
        player.reset();
        setState(0);
        if (path == null) {
            return;
        }
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            notifyException(e);
        }
    }

    /** the progress callback */
    public void q(OnProgressCalback callback) {
        setOnProgressCallback(callback);
    }

    /** the state callback */
    public void s(OnStateChangedCallback callback) {
        setOnStateChangedCallback(callback);
    }

    /** asked to play or to pause */
    public void t(boolean playing) {
        this.playing = playing;
        update();
    }

    /** started or stopped with its screen */
    public void u(boolean started) {
        this.started = started;
        update();
    }

    /** the position, ms */
    public int A() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    /** seeks to ms */
    public void L(int positionMs) {
        if (!prepared) {
            return;
        }
        seeking = true;
        player.seekTo(positionMs);
    }

    /** the duration, ms */
    public int j() {
        return getDuration();
    }

    /** the playback rate */
    public float B() {
        return rate;
    }

    /** sets the playback rate */
    public void M(float rate) {
        this.rate = rate;
        if (prepared && player.isPlaying()) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(rate));
        }
    }

    /** playing */
    public boolean n() {
        return isPlaying();
    }

    /** seeking */
    public boolean D() {
        return seeking;
    }

    @Override
    public boolean isPlaying() {
        return state == 2;
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void setLooping(boolean loop) {
        looping = loop;
    }

    @Override
    public void setMuted(boolean mute) {
        player.setVolume(mute ? 0 : 1, mute ? 0 : 1);
    }

    @Override
    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public void close() {
        handler.removeCallbacks(progress);
        player.release();
        prepared = false;
        setState(0);
    }

    private void update() {
        boolean play = prepared && playing && started;
        if (play && state != 2) {
            player.start();
            setState(2);
            handler.post(progress);
        } else if (!play && state == 2) {
            player.pause();
            handler.removeCallbacks(progress);
            setState(1);
        }
    }

    private void onTick() {
        int position = A();
        notifyProgress(position);
        if (config.endUs > 0 && position >= config.endUs / 1000) {
            onEnd();
            return;
        }
        handler.postDelayed(progress, PROGRESS_INTERVAL_MS);
    }

    private void onEnd() {
        if (looping) {
            L((int) (config.startUs / 1000));
            return;
        }
        handler.removeCallbacks(progress);
        player.pause();
        setState(1);
        notifyCompletion();
    }

    private void setState(int newState) {
        int old = state;
        state = newState;
        if (old != newState) {
            notifyStateChanged(old, newState);
        }
    }
}
