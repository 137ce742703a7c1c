/*
 * Holds the voucher form configuration. It has single editable-field items and option lists, and
 * each entry is an Item with display text, a title, a typed code, a description and a disable
 * flag. Gson names map the two channel-type lists to underscore keys. The has-methods report
 * whether an option list is present and non-empty. getAvailableChannelTypeDataItemsCollectable
 * filters its list once and keeps the result in a transient field that Gson ignores.
 * getValidIssuedQuantityDataItems builds a new filtered list on every call.
 */
package com.global.seller.center.home.voucher.mode.resp;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class VoucherConfig {

    @Keep
    public static class Item<T> {
        public String value;

        public String title;

        public T code;

        public String description;

        /**
         * 默认值: false
         */
        public boolean itemDisable;

        /**
         * Returns the value field as the item's string form, so string conversion of an item shows
         * its value text.
         */
        @NonNull
        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * 全局配置：多货币
     */
    public String currency;

    /**
     * 支持编辑的字段
     */
    public Item<String> voucherCodeItem;

    public Item<String> nameItem;

    public Item<String> teasingStartTimeItem;

    public Item<String> validTimeItem;

    public Item<String> maxDiscountAmountItem;

    public Item<String> usageLimitItem;

    /**
     * 券码类型
     */
    @SerializedName(value = "channelTypeDataItems_code")
    public List<Item<Integer>> channelTypeDataItemsCode;

    /**
     * 可领取类型
     */
    @SerializedName(value = "channelTypeDataItems_collectable")
    public List<Item<Integer>> channelTypeDataItemsCollectable;

    /**
     * 每位买家可领取份数
     */
    public List<Item<Integer>> issuedQuantityDataItems;

    /**
     * 适用范围
     */
    public List<Item<String>> applyToDataItems;

    /**
     * Voucher 类型
     */
    public List<Item<String>> voucherTypeDataItems;

    /**
     * 折扣类型
     */
    public List<Item<Integer>> discountTypeDataItems;


    /**
     * 可领取所支持的 Voucher 类型数据（受业务约束）
     */
    private transient List<Item<Integer>> mAvailableChannelTypeDataItemsCollectable;

    /**
     * The result is cached on the first call and returned unchanged afterwards. A later call with
     * a different channelType therefore gets the list filtered for the first one.
     */
    public List<Item<Integer>> getAvailableChannelTypeDataItemsCollectable(int channelType) {
        if (mAvailableChannelTypeDataItemsCollectable != null) {
            return mAvailableChannelTypeDataItemsCollectable;
        }
        mAvailableChannelTypeDataItemsCollectable = new ArrayList<>();
        // When there are no collectable items, an empty list is cached. It stays empty even if
        // channelTypeDataItemsCollectable is filled in later.
        if (!hasCollectableChannelType()) {
            return mAvailableChannelTypeDataItemsCollectable;
        }
        for (Item<Integer> item : channelTypeDataItemsCollectable) {
            // code unboxes here for a numeric comparison. An item is skipped only if it is
            // disabled, has a code, and that code differs from channelType. For example, with
            // channelType 2 a disabled item with code 3 is dropped, a disabled item with code 2 is
            // kept, and every enabled item is kept.
            if (item.itemDisable && item.code != null && item.code != channelType) {
                continue;
            }
            mAvailableChannelTypeDataItemsCollectable.add(item);
        }
        return mAvailableChannelTypeDataItemsCollectable;
    }

    /**
     * 获取有效的 每位买家可领取份数数据
     * @param c 有效的值不小于 c
     * @return 返回可用的数据列表
     */
    public List<Item<Integer>> getValidIssuedQuantityDataItems(int c){
        // A fresh list on each call. A null source list gives an empty result.
        List<Item<Integer>> items  = new ArrayList<>();
        if (issuedQuantityDataItems != null){
            for (Item<Integer> item : issuedQuantityDataItems) {
                // Items without a code are dropped. For example, with c = 3, codes 3 and 5 are
                // kept and code 1 is dropped.
                if (item.code != null && item.code >= c){
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * 有券码渠道类型value数据
     */
    public boolean hasCodeChannelType() {
        return channelTypeDataItemsCode != null && !channelTypeDataItemsCode.isEmpty();
    }

    /**
     * 有可领取渠道类型value数据
     */
    public boolean hasCollectableChannelType() {
        return channelTypeDataItemsCollectable != null
                && !channelTypeDataItemsCollectable.isEmpty();
    }

    /**
     * 有 Voucher 类型数据
     */
    public boolean hasVoucherType() {
        return voucherTypeDataItems != null && !voucherTypeDataItems.isEmpty();
    }
}
