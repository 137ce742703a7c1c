package com.global.seller.center.business.feed.lookbook;

import android.os.Bundle;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.aa.c;

public class LookBookCreateActivity extends AbsBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; this screen reads no intent extras and keeps no state.
        setContentView(c.m.activity_look_book_create);
    }
}
