package com.global.seller.center.foundation.plugin.module.photopicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sc.lazada.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The photo preview, opened as a caller's photo grid opens it: pages through the photos and removes one. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewTest {

    @Test
    public void removingThePhotoShownReturnsItsPath() {
        ArrayList<String> photos = new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"));
        Intent intent = PhotoPreviewActivity.newIntent(RuntimeEnvironment.getApplication(), photos, 1, true, false, false);
        Activity activity = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2/2", ((TextView) activity.findViewById(R.id.photo_preview_indicator)).getText().toString());
        ((ViewPager) activity.findViewById(R.id.photo_preview_pager)).setCurrentItem(0);
        assertEquals("1/2", ((TextView) activity.findViewById(R.id.photo_preview_indicator)).getText().toString());
        activity.findViewById(R.id.photo_preview_remove).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("/sdcard/a.jpg", shadow.getResultIntent().getStringExtra("k_unselected_path"));
    }

    @Test
    public void withoutRemoveOnlyShows() {
        Intent intent = PhotoPreviewActivity.createIntent(RuntimeEnvironment.getApplication(), "https://img/x.jpg", false, false, false);
        Activity activity = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.photo_preview_remove).getVisibility());
    }
}
