/*
 * Shows a verification success screen whose title and subtitle can be replaced through intent
 * extras, with a button that returns to the app's main screen. onCreate sets the translucent
 * layout, binds the three views and wires the button, then initData fills the texts.
 */
package com.sc.lazada.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sc.lazada.R;

public class VerifySuccessActivity extends AbsBaseActivity {
    public static final String EXTRA_SUCCESS_TITLE = "success_title";
    public static final String EXTRA_SUCCESS_SUBTITLE = "success_subtitle";
    public TextView backToHomeButton;
    public TextView titleText;
    public TextView subtitleText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_success);
        setStatusBarTranslucent();

        backToHomeButton = findViewById(R.id.verify_success_back_to_home);
        titleText = findViewById(R.id.verify_success_text_1);
        subtitleText = findViewById(R.id.verify_success_text_2);

        backToHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With CLEAR_TOP and NEW_TASK, an existing instance of the main activity is
                // brought forward and the activities above it in its task are closed.
                ARouter.getInstance().build("/launcher/main")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(VerifySuccessActivity.this);
            }
        });

        // Runs after the view lookups because it writes into titleText and subtitleText.
        initData();
    }

    public final void initData() {
        String titleString = getIntent().getStringExtra(EXTRA_SUCCESS_TITLE);
        String subtitleString = getIntent().getStringExtra(EXTRA_SUCCESS_SUBTITLE);
        // A missing or empty extra leaves the layout's default text in place.
        if(!TextUtils.isEmpty(titleString)) {
            titleText.setText(titleString);
        }
        if(!TextUtils.isEmpty(subtitleString)) {
            subtitleText.setText(subtitleString);
        }
    }


}
