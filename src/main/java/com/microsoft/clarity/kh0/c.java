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

    /** the frame rate, or def when the format has none */
    public static float D(MediaFormat format, float def) {
        return format.containsKey(MediaFormat.KEY_FRAME_RATE) ? format.getNumber(MediaFormat.KEY_FRAME_RATE).floatValue() : def;
    }

    /** the duration in µs, or def when the format has none */
    public static long A(MediaFormat format, int def) {
        return format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : def;
    }

    /** sets the number of frames */
    public static void T(MediaFormat format, long frameCount) {
        format.setLong("frame-count", frameCount);
    }
}
