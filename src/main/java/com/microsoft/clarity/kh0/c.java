package com.microsoft.clarity.kh0;

import android.media.MediaFormat;

/** Reads a media format's values. */
public class c {
    /** the channel count */
    public static int d(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
    }

    /** the sample rate */
    public static int m(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
    }
}
