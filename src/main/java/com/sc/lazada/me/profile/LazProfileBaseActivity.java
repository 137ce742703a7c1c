/*
 * Abstract base for profile screens that wraps each subclass layout in a shared frame with a title
 * bar. onCreate inflates the layout from getLayoutId into the base container, then calls
 * initTitle, initView and initData in that order. Subclasses can therefore rely on their views
 * existing when initData runs, and on getTitleBar being set in both.
 */
package com.sc.lazada.me.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.oblaren.sellercenter.R;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.globalui.titlebar.TitleBar;

public abstract class LazProfileBaseActivity extends AbsBaseActivity {
    public TitleBar titleBar;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract String getTitleString();

    public TitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laz_activity_profile_base);
        setStatusBarTranslucent();
        ViewGroup group = findViewById(R.id.laz_activity_profile_base);
        // Passing the group as root attaches the subclass layout inside the base container instead
        // of replacing it.
        LayoutInflater.from(this).inflate(this.getLayoutId(), group);
        initTitle();
        initView();
        initData();
    }

    public void initTitle() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setDividerColor(getResources().getColor(R.color.lazada_profile_bg));
        titleBar.setBackActionDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back_arrow_black));
        titleBar.setTitle(getTitleString());
    }

    public abstract void initView();

    public abstract void initData();
}
