/*
 * Wraps a subclass's content layout in a shared profile frame with a title bar. onCreate sets the
 * base layout and inflates getLayoutResId() into its root, then calls initTitleBar, initView and
 * initData in that order. Any subclass field used by these hooks must therefore be set before
 * super.onCreate.
 */
package com.sc.lazada.me.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.global.seller.center.globalui.titlebar.TitleBar;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.sc.lazada.R;

/**
 * 需要自定义TitleBar的Activity可继承此类
 */
public abstract class LazProfileBaseActivity extends AbsBaseActivity {

    public TitleBar titleBar;

    public void initTitleBar() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setDividerColor(getResources().getColor(R.color.lazada_profile_bg));
        titleBar.setBackActionDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back_arrow_black));
        // The title is read once here, so a later change needs titleBar.setTitle.
        titleBar.setTitle(getTitleText());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laz_activity_profile_base);
        setStatusBarTranslucent();
        ViewGroup root = (ViewGroup) findViewById(R.id.laz_activity_profile_base);
        // Passing root attaches the subclass content as a child of the base frame.
        LayoutInflater.from(this).inflate(getLayoutResId(), root);
        initTitleBar();
        initView();
        initData();
    }

    public abstract String getTitleText();

    /**
     * @return the resId of content View
     */
    @LayoutRes
    abstract int getLayoutResId();

    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    public TitleBar getTitleBar() {
        return titleBar;
    }
}
