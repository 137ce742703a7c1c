/*
 * Callbacks the list screens use to reach their host: report the visible fragment, refresh all
 * lists or the current one, and update a promotion's active status.
 */
package com.global.seller.center.business.freeshipping.freeshipping;

import androidx.fragment.app.Fragment;

import com.microsoft.clarity.ea.FreeShippingPromotion;

public interface IContracts {

    // 设置当前显示的Fragment
    void setCurrentFragment(Fragment fragment);

    // 刷新所有的列表
    void updateAllFragment();

    // 更新当前显示的
    void updateCurrentFragment(FreeShippingPromotion promotionItem);

    // 更新免运费活动的状态
    void updateActiveStatus(FreeShippingPromotion promotionItem);
}
