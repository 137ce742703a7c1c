/*
 * Shows a fixed verify-email layout; all behaviour beyond setting the content view comes from
 * AbsBaseActivity.
 */
package com.sc.lazada.me.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.sc.lazada.R;

public class ProfileVerifyEmailActivity extends AbsBaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_verify_email_activity);
    }
}
