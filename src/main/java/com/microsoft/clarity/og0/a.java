package com.microsoft.clarity.og0;

import android.media.AudioFormat;

/** Audio sample formats between Android and the engine's FFmpeg-based native muxer. */
public class a {
    /** FFmpeg's interleaved sample format for an Android PCM encoding: u8 0, s16 1, s32 2, float 3; -1 when it has none */
    public static int c(int pcmEncoding) {
        switch (pcmEncoding) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return 0;
            case AudioFormat.ENCODING_PCM_16BIT:
                return 1;
            case AudioFormat.ENCODING_PCM_32BIT:
                return 2;
            case AudioFormat.ENCODING_PCM_FLOAT:
                return 3;
            default:
                return -1;
        }
    }
}
