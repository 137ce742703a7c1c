package com.zalnotra.android.videoproduction.tixel.dlc.data;

/** Where a piece of music is downloaded from. */
public class MusicDetail {
    public String url;
}
