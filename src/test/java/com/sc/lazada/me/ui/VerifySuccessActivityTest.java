package com.sc.lazada.me.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.sc.lazada.R;
import com.sc.lazada.app.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerifySuccessActivityTest {

    @Test
    public void verifySuccessRouteShowsTheGivenTitleAndGoesBackHome() {
        Application app = RuntimeEnvironment.getApplication();
        Dragon.navigation(app, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/profile/verify_success"))
                .thenExtra().putString(VerifySuccessActivity.EXTRA_SUCCESS_TITLE, "Phone number changed").start();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(VerifySuccessActivity.class.getName(), opened.getComponent().getClassName());

        VerifySuccessActivity screen = Robolectric.buildActivity(VerifySuccessActivity.class, opened).setup().get();
        assertEquals("Phone number changed", ((TextView) screen.findViewById(R.id.verify_success_text_1)).getText().toString());
        // no subtitle given: the layout's text stays
        assertEquals(app.getString(R.string.laz_profile_verify_success_subtitle), ((TextView) screen.findViewById(R.id.verify_success_text_2)).getText().toString());

        screen.findViewById(R.id.verify_success_back_to_home).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
