package com.taobao.taolive.sdk.utils;

/** What the live player is playing: the live, a time-shifted part or a highlight. */
public enum VideoStatus {
    VIDEO_NORMAL_STATUS,
    VIDEO_TIMESHIFT_STATUS,
    VIDEO_HEIGHLIGHT_STATUS
}
