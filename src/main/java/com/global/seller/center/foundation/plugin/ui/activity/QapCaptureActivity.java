/*
 * Barcode-scanner screen built on the library CaptureActivity that overlays a back button. Before
 * attaching, the base context is passed through b.a with a.f(), and then switchMtopCountry is
 * called on the environment's context holder. onCreate adds a 36dp return icon to the scanner
 * view's top-left corner, 10dp from each edge, and a click on it finishes the activity.
 */
package com.global.seller.center.foundation.plugin.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.sc.lazada.R;
import com.microsoft.clarity.fj.b;
import com.microsoft.clarity.oi.a;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

public class QapCaptureActivity extends CaptureActivity implements View.OnClickListener {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(b.a(newBase, a.f()));
        com.microsoft.clarity.cj.EnvironmentHelper.getContextHolder().switchMtopCountry();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = findViewById(R.id.zxing_barcode_scanner);
        // The overlay is skipped when the layout has no scanner view with that id.
        if (viewGroup != null) {
            ImageView returnImg = new ImageView(this);
            returnImg.setImageResource(R.drawable.ic_mxdc_return);
            returnImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A newly created ImageView has no layout params yet, so this check always builds
            // fresh 36dp by 36dp FrameLayout params here.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) returnImg.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(
                        DisplayMetricsUtil.dpToPx(36), DisplayMetricsUtil.dpToPx(36));
            }
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.topMargin = DisplayMetricsUtil.dpToPx(10);
            layoutParams.leftMargin = DisplayMetricsUtil.dpToPx(10);
            returnImg.setLayoutParams(layoutParams);
            viewGroup.addView(returnImg);
            returnImg.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
