package com.zalnotra.android.videoproduction.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A video screen takes who owns the video and its use from the URL that opened it, and hands them to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class BaseVPActivityTest {

    public static class VideoScreen extends BaseVPActivity {
        @Override
        public String getPageName() {
            return "video_screen";
        }

        @Override
        public String getPageSpmB() {
            return "video_screen";
        }
    }

    @Test
    public void paramsComeFromTheOpeningUrlAndGoOnToTheNextScreen() {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("lazada://video/record?ownerType=SELLER&videoUsage=product"));
        VideoScreen first = Robolectric.buildActivity(VideoScreen.class, open).create().get();
        assertEquals("SELLER", first.videoParams.ownerType);
        assertEquals("product", first.videoParams.videoUsage);

        Intent next = first.createIntentWithVideoParams(VideoScreen.class);
        VideoScreen second = Robolectric.buildActivity(VideoScreen.class, next).create().get();
        assertEquals("SELLER", second.videoParams.ownerType);
        assertEquals("product", second.videoParams.videoUsage);
    }
}
