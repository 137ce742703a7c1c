package com.taobao.windmill.bundle.container.core;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

/** The base of a mini app's activity: its pages are fragments; a kept-alive host shows in recents with the app's name and icon. */
public abstract class BaseActivity extends FragmentActivity {

    public void setTaskDescription(String name, Bitmap icon) {
    }

    public void showLoadingView() {
    }
}
