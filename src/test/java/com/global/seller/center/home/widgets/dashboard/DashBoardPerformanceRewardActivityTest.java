package com.global.seller.center.home.widgets.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.global.seller.center.home.HomeScreens;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashBoardPerformanceRewardActivityTest {

    @Test
    public void shareSendsAPictureOfTheRewardAndCloseLeaves() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.microsoft.clarity.zi.g.c());
        DashBoardPerformanceRewardActivity page = Robolectric.buildActivity(DashBoardPerformanceRewardActivity.class).setup().get();
        // FileProvider keeps the folders of the first test that used it in this JVM; each test has folders of its own.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();

        HomeScreens.tap(page, "Share");
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.sc.lazada.fileprovider", picture.getScheme() + "://" + picture.getAuthority());
        assertTrue(picture.getPath().endsWith("/dashboard_share.jpg") && (send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(page.getContentResolver().openInputStream(picture).read() >= 0);

        HomeScreens.tap(page, "Close");
        assertTrue(page.isFinishing());
    }
}
