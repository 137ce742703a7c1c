package com.global.seller.center.container.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sc.lazada.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The H5 landing with a skip text: skipping closes the page and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class H5ToHomePageFragmentTest {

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
}
