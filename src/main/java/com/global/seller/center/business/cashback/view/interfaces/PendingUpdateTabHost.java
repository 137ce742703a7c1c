package com.global.seller.center.business.cashback.view.interfaces;

/**
 * Host-side query keyed by an integer tab key, answered by implementations.
 */
public interface PendingUpdateTabHost {

    /**
     * 判断指定Tab的列表，是否有待更新的数据
     */
    boolean needUpdateProductData(int tabKey);
}
