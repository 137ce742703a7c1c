package com.global.seller.center.foundation.platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.taobao.qui.component.titlebar.CoTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The simple titled web page: start() opens it with the title shown and the URL loaded. */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void startShowsTheTitleAndLoadsTheUrl() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        H5Activity.start(from, "Seller policy", "https://seller.shop.example/policy");

        Intent started = shadowOf(from).getNextStartedActivity();
        H5Activity page = Robolectric.buildActivity(H5Activity.class, started).setup().get();
        CoTitleBar titleBar = page.findViewById(R.id.title_bar);
        assertEquals("Seller policy", findText(titleBar));
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://seller.shop.example/policy", shadowOf(web).getLastLoadedUrl());
    }

    private static String findText(android.view.View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String text = findText(((android.view.ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
