/*
 * Presenter contract whose loadData takes a bit mask; LOAD_LOACAL_AND_NET is 0x11, the two
 * single-source flags combined.
 */
package com.global.seller.center.middleware.ui.mvp;

public interface IPresenter  {
    int LOAD_NET = 0x10; //只加载网络数据
    int LOAD_LOCAL = 0x01; //只加载本地缓存数据
    int LOAD_LOACAL_AND_NET = LOAD_NET | LOAD_LOCAL; //优先加载本地数据，后加载网络数据（如果需要）
    void loadData(int loadMarker);
}
