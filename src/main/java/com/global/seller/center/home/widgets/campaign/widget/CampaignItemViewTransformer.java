/*
 * Scales each ViewPager page's height linearly from 1.0 at the centre (position 0) down to
 * MIN_SCALE at one page away, and holds it at MIN_SCALE beyond that.
 */
package com.global.seller.center.home.widgets.campaign.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class CampaignItemViewTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position >= 1 || position <= -1) {
            page.setScaleY(MIN_SCALE);
        } else if (position < 0) {  //(-1,0)
            // For position -0.5 the scale is 0.8 + 0.5 * 0.2 = 0.9; both branches give 1.0 at
            // position 0, so the scale is continuous there.
            page.setScaleY(0.8f + (1 + position) * (1 - 0.8f));
        } else {//[0,1)
            page.setScaleY(0.8f + (1 - position) * (1 - 0.8f));
        }
    }
}
