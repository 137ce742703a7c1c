package com.global.seller.center.container.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.taobao.windvane.service.WVEventService;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sc.lazada.R;
import com.taobao.orange.OrangeConfig;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The H5 landing with a skip text: skipping closes the page and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class H5ToHomePageFragmentTest {
    @Rule
    public TemporaryFolder configs = new TemporaryFolder();

    @Test
    public void skipGoesToTheMainScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        H5ToHomePageFragment page = new H5ToHomePageFragment();
        Bundle args = new Bundle();
        args.putString(H5Fragment.URL_KEY, "https://seller.shop.example/welcome");
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        View skip = page.getView().findViewById(R.id.text_view);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(host.isFinishing());
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("com.sc.lazada.app.activity.main.MainActivity", started.getComponent().getClassName());
    }

    @After
    public void defaultConfigs() {
        System.clearProperty(OrangeConfig.DIR_PROPERTY);
        OrangeConfig.getInstance().reload();
    }

    @Test
    public void aSkipHiddenByTheConfigShowsOnThePagesEventAfterThePageCameBack() throws Exception {
        Files.write(new File(configs.getRoot(), "LOGIN_PAGE.json").toPath(),
                ("{\"openFeedback_skip_" + com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode() + "\":\"false\"}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(OrangeConfig.DIR_PROPERTY, configs.getRoot().getPath());
        OrangeConfig.getInstance().reload();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        H5ToHomePageFragment page = new H5ToHomePageFragment();
        Bundle args = new Bundle();
        args.putString(H5Fragment.URL_KEY, "https://seller.shop.example/welcome");
        page.setArguments(args);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View skip = page.getView().findViewById(R.id.text_view);
        assertEquals(View.GONE, skip.getVisibility());

        host.pause().resume();
        WVEventService.getInstance().onEvent(1005, null);

        assertEquals(View.VISIBLE, skip.getVisibility());
    }
}
