package com.sc.lazada.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainScreenShowsTheTabsInTheAppAndHidesTheBarWhenAPageAsks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.tabs.size(), main.tabBar.getMenu().size());
        for (Object[] tab : main.tabs) {
            assertEquals(true, classPresent((String) tab[3]));
        }

        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("laz_action_hide_navigation"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.tabBar.getVisibility());
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("laz_action_show_navigation"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.tabBar.getVisibility());
    }

    private static boolean classPresent(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
