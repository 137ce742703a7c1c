package com.zalnotra.android.share.platform;

/** Stand-in for the share SDK's platform sub-channels. */
public enum PlatformSubChannel {
    DEFAULT,
    INS_FEED,
    INS_STORY
}
