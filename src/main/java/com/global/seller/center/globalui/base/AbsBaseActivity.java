package com.global.seller.center.globalui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: each names its page for tracking.
 */
public class AbsBaseActivity extends AppCompatActivity {

    public String getUTPageName() {
        return getClass().getSimpleName();
    }
}
