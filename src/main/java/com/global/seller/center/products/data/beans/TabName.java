/*
 * String status values shared by Product.status and TabItem.tabName, listed in a source-only
 * StringDef so lint checks assignments. Product groups them: online covers online, inSelling,
 * noStock and uncompetitivePrice. Offline covers offline, inactive, restricted and deleted, and
 * in-progress covers inProcess, rejected, underReview and drafting. TabItem.updateCount looks up
 * counts by these strings.
 */
package com.global.seller.center.products.data.beans;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({
        TabName.NO_STOCK, TabName.UNCOMPETITIVE_PRICE, TabName.IN_PROGRESS,
        TabName.REJECTED, TabName.INACTIVE, TabName.UNDER_REVIEW,
        TabName.RESTRICTED, TabName.DELETED, TabName.ON_SALE,
        TabName.OFFLINE, TabName.ONLINE, TabName.DRAFTING
})
public @interface TabName {
    /**
     * 草稿箱
     */
    String DRAFTING = "drafting";
    /**
     * 在售
     */
    String ON_SALE = "inSelling";
    /**
     * 已下架
     */
    String INACTIVE = "inactive";
    /**
     * 已删除
     */
    String DELETED = "deleted";
    /**
     * 已驳回
     */
    String REJECTED = "rejected";
    /**
     * 审核中
     */
    String UNDER_REVIEW = "underReview";
    /**
     * 处理中
     */
    String IN_PROGRESS = "inProcess";
    /**
     * 受限
     */
    String RESTRICTED = "restricted";
    /**
     * 已下线
     */
    String OFFLINE = "offline";
    /**
     * 已上线
     */
    String ONLINE = "online";
    /**
     * 无库存
     */
    String NO_STOCK = "noStock";
    /**
     * 价格没有竞争力
     */
    String UNCOMPETITIVE_PRICE = "uncompetitivePrice";
}
