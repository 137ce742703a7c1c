package com.global.seller.center.globalui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.oblaren.sellercenter.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatingGuideTest {

    @Test
    public void afterAGoodFeedbackTheThanksGuideOpensTheStoreOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(RatingGuide.showIfNeeded(activity, true));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.new_rating_guide_thanks_title),
                ((TextView) dialog.findViewById(R.id.rating_top_title)).getText().toString());

        dialog.findViewById(R.id.rating_now).performClick();
        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(store);
        assertTrue(store.getDataString(), store.getDataString().contains("details?id=" + activity.getPackageName()));
        assertTrue(activity.isFinishing());
        assertFalse(RatingGuide.showIfNeeded(Robolectric.buildActivity(Activity.class).setup().get(), true));
    }

    @Test
    public void aRatingMustBeChosenAndItsSideDecidesLikeOrDislike() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RatingGuideDialog dialog = new RatingGuideDialog(activity);
        List<Integer> submitted = new ArrayList<>();
        dialog.setFeedbackListener(new RatingGuideDialog.FeedbackListener() {
            @Override
            public void onSubmit(int type) {
                submitted.add(type);
            }

            @Override
            public void clickLater() {
            }
        });
        dialog.show();

        dialog.findViewById(R.id.rating_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.new_rating_guide_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.rating_very_good).performClick();
        assertTrue(dialog.findViewById(R.id.rating_very_good).isSelected());
        dialog.findViewById(R.id.rating_now).performClick();
        assertEquals(List.of(RatingGuideDialog.FeedbackListener.TYPE_LIKE), submitted);
        assertFalse(dialog.isShowing());
    }
}
