package com.global.seller.center.middleware.ui.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.microsoft.clarity.ol.b;

/**
 * mvp模式基类 of the fragments: the presenter is made in onCreate, attached to the fragment, and
 * let go in onDestroy.
 */
public abstract class MVPBaseFragment<P extends b> extends AbsBaseFragment {
    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.a(this);
    }

    /**
     * 创建P层的实体
     */
    public abstract P createPresenter();

    /** Called by the holding screen when this fragment's page becomes the selected one. */
    public void onFragmentSelected() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.b();
    }
}
