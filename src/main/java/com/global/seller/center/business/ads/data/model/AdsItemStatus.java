/*
 * Status strings compared against server values for invoices and campaigns, plus color hex
 * strings.
 */
package com.global.seller.center.business.ads.data.model;

public interface AdsItemStatus {

    // 未支付
    String STATUS_UNPAID = "Unpaid";

    // 已支付
    String STATUS_PAID = "Paid";

    // 已逾期
    String STATUS_OVERDUE = "Overdue";

    // Ended .... 已结束
    String STATUS_ENDED = "Ended";

    // Active .... 进行中
    String STATUS_ACTIVE = "Active";

    // Paused .... 暂停中
    String STATUS_PAUSED = "Paused";

    // Disabled .... 不可用
    String STATUS_DISABLED = "Disabled";

    /**
     * Color strings in #RRGGBB form, except STATUS_COLOR_000000, which holds an #AARRGGBB value
     * with alpha 80, making it half-transparent black.
     */
    public String STATUS_COLOR_F2342D = "#F2342D";
    public String STATUS_COLOR_2C7FFF = "#2C7FFF";
    public String STATUS_COLOR_449344 = "#449344";
    public String STATUS_COLOR_000000 = "#80000000";

}
