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

    /** the PCM encoding; 16-bit when the format names none, as Android's codecs do */
    public static int k(MediaFormat format) {
        return format.containsKey(MediaFormat.KEY_PCM_ENCODING) ? format.getInteger(MediaFormat.KEY_PCM_ENCODING) : android.media.AudioFormat.ENCODING_PCM_16BIT;
    }

    /** the width */
    public static int z(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_WIDTH);
    }

    /** the height */
    public static int y(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_HEIGHT);
    }

    /** the rotation in degrees, or def when the format has none */
    public static int K(MediaFormat format, int def) {
        return format.containsKey(MediaFormat.KEY_ROTATION) ? format.getInteger(MediaFormat.KEY_ROTATION) : def;
    }

    /** the crop rectangle's left, or def when the format has no crop */
    public static int t(MediaFormat format, int def) {
        return format.containsKey("crop-left") ? format.getInteger("crop-left") : def;
    }

    /** the crop rectangle's top, or def when the format has no crop */
    public static int v(MediaFormat format, int def) {
        return format.containsKey("crop-top") ? format.getInteger("crop-top") : def;
    }

    /** the crop rectangle's width (its right and left edges are inclusive), or def when the format has no crop */
    public static int u(MediaFormat format, int def) {
        return format.containsKey("crop-right") ? format.getInteger("crop-right") - t(format, 0) + 1 : def;
    }

    /** the crop rectangle's height (its bottom and top edges are inclusive), or def when the format has no crop */
    public static int s(MediaFormat format, int def) {
        return format.containsKey("crop-bottom") ? format.getInteger("crop-bottom") - v(format, 0) + 1 : def;
    }
}
