/*
 * Shows a full-screen challenge guide whose only behaviour is a close button that finishes the
 * activity.
 */
package com.global.seller.center.home.nsmd;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;

public class ChallengeGuideActivity extends AbsBaseActivity {

    private ImageView bgImg;
    private ImageView close;

    public ChallengeGuideActivity() {
    }

    private void initView() {
        bgImg = findViewById(HomeResources.Id.guide_challenge_bg_img);
        close = findViewById(HomeResources.Id.guide_challenge_close);
        close.setOnClickListener((View v) -> this.finish());
    }

    /**
     * The layout must be set before initView, which looks up its views.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(HomeResources.Layout2.challenge_guide_activity);
        initView();
    }
}
