/*
 * Contract for a view that hosts an app bar: callers register an offset listener and get back a
 * pair of integers, then unregister the same kind of listener.
 */
package com.global.seller.center.business.cashback.view.interfaces;

import androidx.core.util.Pair;

import com.google.android.material.appbar.AppBarLayout;

public interface AppBarHost {
    /**
     * 添加偏移改变监听器
     */
    Pair<Integer, Integer> addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener onOffsetChangedListener);

    /**
     * 移除偏移改变监听。
     */
    void removeOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener onOffsetChangedListener);
}
