package com.taobao.mediaplay;

/**
 * Stand-in for the media player SDK: what is played, a live stream or a video.
 */
public enum MediaType {
    LIVE, VIDEO
}
