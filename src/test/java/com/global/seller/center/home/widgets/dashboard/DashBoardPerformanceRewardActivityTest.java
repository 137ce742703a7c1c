package com.global.seller.center.home.widgets.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.global.seller.center.home.HomeScreens;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashBoardPerformanceRewardActivityTest {

    @Test
    public void shareSendsAPictureOfTheRewardAndCloseLeaves() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.microsoft.clarity.zi.g.c());
        DashBoardPerformanceRewardActivity page = Robolectric.buildActivity(DashBoardPerformanceRewardActivity.class).setup().get();

        HomeScreens.tap(page, "Share");
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        File picture = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(picture.getName().equals("dashboard_share.jpg") && picture.length() > 0);

        HomeScreens.tap(page, "Close");
        assertTrue(page.isFinishing());
    }
}
