package com.taobao.qianniu.qap.bridge.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.taobao.qianniu.qap.bridge.CallbackContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A plugin page's audio plays a source, answers the call with its length and plays on lowered under another sound. */
@RunWith(RobolectricTestRunner.class)
public class QAPAudioApiTest {

    private static final String SONG = "https://cdn.example.com/audio/welcome.mp3";

    private final List<JSONObject> answers = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();
    private final QAPAudioApi audio = new QAPAudioApi();

    private final CallbackContext page = new CallbackContext() {
        @Override
        public void success(ApiPluginResult result) {
            answers.add(result.toJSONObject());
        }

        @Override
        public void fail(ApiPluginResult result) {
            failures.add(result.getCode());
        }

        @Override
        public void notify(ApiPluginResult result) {
        }
    };

    @Before
    public void setUp() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(SONG)),
                new ShadowMediaPlayer.MediaInfo(65000, 300));
        audio.initialize(RuntimeEnvironment.getApplication(), null);
    }

    @After
    public void tearDown() {
        audio.onDestroy();
    }

    @Test
    public void playAnswersTheLengthOfTheSourceOnceItIsPrepared() {
        audio.play("{\"src\":\"" + SONG + "\"}", page);
        assertEquals(0, answers.size());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(1, answers.size());
        assertEquals(65, answers.get(0).getJSONObject("data").getIntValue("duration"));
        assertTrue(QAPAudioApi.mPlayer.isPlaying());
    }

    @Test
    public void aSourceThatFailsToPrepareFailsThePlayCall() {
        audio.play("{\"src\":\"" + SONG + "\"}", page);
        shadowOf(QAPAudioApi.mPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);

        assertEquals(0, answers.size());
        assertEquals("-1002", failures.get(0));
    }

    @Test
    public void anotherSoundThatLetsItDuckLowersThePlaybackUntilTheFocusComesBack() {
        audio.play("{\"src\":\"" + SONG + "\",\"volume\":50}", page);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        float volume = shadowOf(QAPAudioApi.mPlayer).getLeftVolume();

        audio.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertTrue(QAPAudioApi.mPlayer.isPlaying());
        assertEquals(volume * 0.2f, shadowOf(QAPAudioApi.mPlayer).getLeftVolume(), 0.001f);

        audio.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(QAPAudioApi.mPlayer.isPlaying());
        assertEquals(volume, shadowOf(QAPAudioApi.mPlayer).getLeftVolume(), 0.001f);
    }
}
