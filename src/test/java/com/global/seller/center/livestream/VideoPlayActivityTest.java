package com.global.seller.center.livestream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.aj.AppUriConfig;
import com.zalnotra.android.videosdk.widget.LazVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Playing an online video from the ads welcome page: the route opens the player on the given URL. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void videoPlayRoutePlaysTheGivenUrl() {
        String url = "https://video.example/ads-intro.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(8000, 0));
        Application app = RuntimeEnvironment.getApplication();
        Dragon.navigation(app, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/advisor/video_play")).thenExtra()
                .putString("video_url", url).start();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), opened.getComponent().getClassName());

        VideoPlayActivity screen = Robolectric.buildActivity(VideoPlayActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LazVideoView player = (LazVideoView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // the duration is the one known for this URL only
        assertEquals(8000, player.getVideoDuration());
    }
}
