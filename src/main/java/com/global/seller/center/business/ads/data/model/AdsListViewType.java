/*
 * View type ids that TypeData models return from getDataType so the delegate adapter can choose a
 * row layout. Each id must stay distinct for rows to resolve correctly.
 */
package com.global.seller.center.business.ads.data.model;

public interface AdsListViewType {


    // 积分展示
    int TYPE_CREDIT_CARD = 11;

    // 推广数据模块
    int TYPE_PERFORMANCE_CARD = 12;

    // 推广列表标题
    int TYPE_CAMPAIGN_LIST_TITLE = 13;

    // 推广列表项
    int TYPE_CAMPAIGN_LIST_ITEM = 14;

    // 单个推广预算编辑模块
    int TYPE_SINGLE_CAMPAIGN_EDIT_CARD = 15;

    // 选品标题
    int TYPE_PRODUCT_TITLE_ITEM = 16;
    // 选品的item
    int TYPE_PRODUCT_ITEM = 17;

    // 空列表项显示
    int TYPE_EMPTY_ITEM = 18;
}
