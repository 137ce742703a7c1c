package com.zalnotra.android.videosdk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import com.zalnotra.android.videosdk.R;
import com.zalnotra.android.videosdk.rpc.VideoDataSource;
import com.zalnotra.android.videosdk.runtime.LazVideoSDKRuntime;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The floating player: it plays its video (an address, or a video id it looks up) in a small window, a tap while playing goes full screen, close removes it. */
@RunWith(RobolectricTestRunner.class)
public class LazFloatWindowTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playsInWindowGoesFullScreenOnTapAndCloses() {
        String url = "https://video.example/float.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LazFloatWindow.FloatWindowModel model = new LazFloatWindow.FloatWindowModel();
        model.mVideoWidth = 1280;
        model.mVideoHeight = 720;
        model.mToken = url;
        LazFloatWindow window = LazFloatWindow.newInstance(activity, model);

        window.addFloatView();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(window.isShow());
        assertTrue(window.getVideoView().isPlaying());
        View root = window.getVideoView().getRootView();
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.float_window_padding);
        assertEquals(padding * 2 + Math.round(144 * density), root.getLayoutParams().width);

        root.performClick();
        assertSame(activity.getWindow().getDecorView(), window.getVideoView().getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        root.findViewById(R.id.video_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(window.isShow());
    }

    @Test
    public void aVideoIdIsPlayedAtTheAddressTheVideoInfoServiceGives() throws Exception {
        File replies = folder.newFolder("replies");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getPath());
        MtopReplies.clear();
        Files.write(new File(replies, VideoDataSource.API_VIDEO_INFO + ".json").toPath(), ("{\"ret\":[\"SUCCESS::ok\"],\"data\":"
                + "{\"resources\":[{\"video_url\":\"https://video.example/v8.mp4\"}]}}").getBytes(StandardCharsets.UTF_8));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.example/v8.mp4"), new ShadowMediaPlayer.MediaInfo(10000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LazVideoSDKRuntime.getInstance().init(activity, null);
        LazFloatWindow.FloatWindowModel model = new LazFloatWindow.FloatWindowModel();
        model.mToken = "v8";
        LazFloatWindow window = LazFloatWindow.newInstance(activity, model);

        window.addFloatView();
        for (int i = 0; i < 200 && !window.getVideoView().isPlaying(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(window.getVideoView().isPlaying());
        assertTrue(MtopReplies.sent().get(0).getData().contains("\"videoId\":\"v8\""));
    }
}
