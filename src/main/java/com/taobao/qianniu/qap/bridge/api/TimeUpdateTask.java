/*
 * Each second, while the shared player is playing, sends AudioPlayTimeUpdate with its position
 * through the prepared listener's callback; nofidyEvent converts milliseconds to seconds.
 */
package com.taobao.qianniu.qap.bridge.api;

import java.util.TimerTask;

public class TimeUpdateTask extends TimerTask {

    public final PreparedListener listener;

    @Override
    public void run() {
        if (!QAPAudioApi.mPlayer.isPlaying()) {
            return;
        }
        listener.audioApi.nofidyEvent(
                listener.context,
                "AudioPlayTimeUpdate",
                QAPAudioApi.mPlayer.getCurrentPosition()
        );
    }

    public TimeUpdateTask(PreparedListener listener) {
        this.listener = listener;
    }
}
