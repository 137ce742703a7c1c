/*
 * Activity base that gets its presenter from createPresenter in onCreate, right after
 * super.onCreate, and then calls a(this) on it; onDestroy calls b() on it after super.onDestroy.
 * The presenter is null before onCreate, and createPresenter must not return null.
 */
package com.global.seller.center.middleware.ui.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.ol.b;

/**
 * mvp模式基类
 */
public abstract class MVPBaseActivity<P extends b> extends AbsBaseActivity {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.b();
    }
}
