// Stand-in for the microphone (com.taobao.tixel.api.android.media): a device, not rebuilt here. It
// reports the format a recording's sound would have: mono, 44.1 kHz AAC.
package com.taobao.tixel.api.android.media;

import android.media.MediaFormat;

public class AudioCaptureDevice {
    public MediaFormat getActiveFormat() {
        return MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1);
    }
}
