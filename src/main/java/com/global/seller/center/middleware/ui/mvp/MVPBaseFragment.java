package com.global.seller.center.middleware.ui.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.ui.base.AbsBaseFragment;

/**
 * mvp模式的Fragment基类: the presenter is made in onCreate, before the view.
 */
public abstract class MVPBaseFragment<P> extends AbsBaseFragment {
    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    /**
     * 创建P层的实体
     */
    public abstract P createPresenter();

    /** Called when the page holding this fragment shows it. */
    public void onFragmentSelected() {
    }
}
