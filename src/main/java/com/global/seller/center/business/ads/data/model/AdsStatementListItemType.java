package com.global.seller.center.business.ads.data.model;

/**
 * Desc: 账单列表项类型
 */
public interface AdsStatementListItemType {
    /**
     * Returned by AdsStatementItemInfo.getDataType, so the two values must stay distinct.
     */
    int TYPE_PAYMENT = 1;//支付方式
    int TYPE_COMMON_ITEM = 2;//账单详情
}
