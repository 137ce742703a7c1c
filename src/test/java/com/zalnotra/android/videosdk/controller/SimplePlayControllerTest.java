package com.zalnotra.android.videosdk.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalnotra.android.videosdk.widget.LazVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Playing an online video: the controller reports the play position while it plays, not while paused or once released. */
@RunWith(RobolectricTestRunner.class)
public class SimplePlayControllerTest {

    @Test
    public void reportsProgressWhilePlayingAndStopsOnPause() {
        List<Integer> positions = new ArrayList<>();
        SimplePlayController controller = playing(positions);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertTrue(positions.toString(), positions.size() >= 2 && positions.get(positions.size() - 1) > positions.get(0));

        controller.onPause();
        int reported = positions.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(reported, positions.size());
    }

    @Test
    public void stopsReportingOnceReleased() {
        List<Integer> positions = new ArrayList<>();
        SimplePlayController controller = playing(positions);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        controller.release();
        int reported = positions.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(reported, positions.size());
    }

    /** A controller on a view playing a 10 s online clip, reporting positions into the list. */
    private static SimplePlayController playing(List<Integer> positions) {
        String url = "https://video.example/clip.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 0));
        LazVideoView view = new LazVideoView(RuntimeEnvironment.getApplication());
        SimplePlayController controller = new SimplePlayController(view);
        controller.setPlayProgressListener(positions::add);
        view.getVideoView().setVideoPath(url);
        controller.onResume();
        return controller;
    }
}
