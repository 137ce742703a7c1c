/*
 * Ids for the six selectable performance chart metrics, held as the numeric strings "1" to "6".
 */
package com.global.seller.center.business.ads.data.model;

public interface AdsPerformanceChartType {

    // spend
    String TYPE_SPEND = "1";

    // 曝光
    String TYPE_IMPRESSION = "2";

    // 点击
    String TYPE_CLICKS = "3";

    // 点击率
    String TYPE_CTR = "4";

    // 每次点击费用
    String TYPE_CPC = "5";

    // 每千次展示费用
    String TYPE_CPM = "6";
}
