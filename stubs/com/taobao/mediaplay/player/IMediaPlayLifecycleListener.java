package com.taobao.mediaplay.player;

import com.taobao.mediaplay.MediaPlayScreenType;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Stand-in for the media player SDK: told each step of playing.
 */
public interface IMediaPlayLifecycleListener {
    void onMediaStart();

    void onMediaPrepared(IMediaPlayer player);

    void onMediaPlay();

    void onMediaPause(boolean isMobile);

    void onMediaSeekTo(int position);

    void onMediaProgressChanged(int currentPosition, int duration, int bufferPercentage);

    void onMediaComplete();

    void onMediaError(IMediaPlayer player, int what, int extra);

    void onMediaInfo(IMediaPlayer player, long what, long extra, long ext, Object obj);

    void onMediaClose();

    void onMediaScreenChanged(MediaPlayScreenType screenType);
}
