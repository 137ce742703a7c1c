/*
 * Serializable model of one free-shipping promotion as shown and edited: identity, times, status
 * code, condition, budget, region and item scope, and delivery options. Fields are public and set
 * directly, and helper methods turn raw codes into enum values or flags. Delivery options are kept
 * as a list of DeliveryOption names; the setters keep each name at most once, and the getters read
 * the list back through DeliveryOption.getOption.
 */
package com.global.seller.center.business.freeshipping.freeshipping.model.dto;

import com.global.seller.center.business.freeshipping.dto.FreeShippingRegionDto;
import com.global.seller.center.business.freeshipping.freeshipping.model.constant.DeliveryOption;
import com.global.seller.center.business.freeshipping.freeshipping.model.constant.FreeShippingStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreeShippingDetailResponse implements Serializable {

    public long createdAt;
    
    public long updateAt;

    public String promotionId;
    
    public String sellerId;
    
    public String name;

    /**
     * Raw code; read it through getStatus.
     */
    public int status;

    /**
     * 是否长期活动
     */
    public boolean longTerm;
    
    public String startTime;
    
    public String endTime;
    
    public ConditionBean condition;
    
    public Long fixedMinOrderValue;
    
    /**
     * financial budget
     */
    public String budget;

    /**
     * 全店铺还是指定商品
     * 0，值为全店铺
     * 1，值为指定商品
     */
    public int rangeType;

    /**
     * 全部地区还是特定地区
     * 0，值为全部地区
     * 1，值为指定地区
     */
    public int regionType;

    /**
     * 选择的地区列表
     */
    public List<FreeShippingRegionDto> regions;

    /**
     * 选择的商品id 列表
     */
    public List<String> skuIds;

    /**
     * 当前包邮的预算阈值（currency单位）
     */
    public double budgetMinThreshold;
    
    /**
     * 包邮条件阈值
     * 对应 type进行分类
     * order_sub_total 计算的是subtotal
     * total_amount_of_item计算的是购买商品数目
     */
    public List<ConditionThresholdsBean> conditionThresholds;
    
    public String currency;
    
    /**
     * Holds DeliveryOption names such as "EXPRESS"; the setters create it on first use.
     */
    public List<String> deliveryOptions;
    
    public boolean isCreateAgain;
    
    public boolean isDataCallback = false;

    /**
     * 设置是否支持快递服务
     */
    public void setExpressDelivery(boolean value) {
        // Creating the list on first use lets callers start with null. The contains check keeps
        // repeated true calls to one entry; false removes the first matching entry and does
        // nothing if it is absent.
        if (deliveryOptions == null) {
            deliveryOptions = new ArrayList<>();
        }
        if (value) {
            if (deliveryOptions.contains(DeliveryOption.Express.getName())) {
                return;
            }
            deliveryOptions.add(DeliveryOption.Express.getName());
        } else {
            if (!deliveryOptions.contains(DeliveryOption.Express.getName())) {
                return;
            }
            deliveryOptions.remove(DeliveryOption.Express.getName());
        }
    }

    /**
     * 设置是否支持普货服务
     */
    public void setStandardDelivery(boolean value) {
        // Same rules as the express setter, for the STANDARD name.
        if (deliveryOptions == null) {
            deliveryOptions = new ArrayList<>();
        }
        if (value) {
            if (deliveryOptions.contains(DeliveryOption.Standard.getName())) {
                return;
            }
            deliveryOptions.add(DeliveryOption.Standard.getName());
        } else {
            if (!deliveryOptions.contains(DeliveryOption.Standard.getName())) {
                return;
            }
            deliveryOptions.remove(DeliveryOption.Standard.getName());
        }
    }

    /**
     * 是否支持快递服务
     */
    public boolean isExpressDelivery() {
        // Null or empty list means false. Each entry goes through getOption, so strings other than
        // the exact names are ignored, and a null entry throws NullPointerException in that
        // lookup.
        if (deliveryOptions == null || deliveryOptions.isEmpty()) {
            return false;
        }
        for (int i = 0; i < deliveryOptions.size(); i++) {
            if (DeliveryOption.getOption(deliveryOptions.get(i)) == DeliveryOption.Express) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否支持普货服务
     */
    public boolean isStandardDelivery() {
        // Mirrors the express check for STANDARD.
        if (deliveryOptions == null || deliveryOptions.isEmpty()) {
            return false;
        }
        for (int i = 0; i < deliveryOptions.size(); i++) {
            if (DeliveryOption.getOption(deliveryOptions.get(i)) == DeliveryOption.Standard) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects codes of regions whose selected flag is set, in list order; a null regions list
     * gives an empty list.
     */
    public List<String> obtainSelectedRegionCodes() {
        List<String> list = new ArrayList<>();
        if (regions == null) {
            return list;
        }
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).selected) {
                list.add(regions.get(i).regionCode);
            }
        }
        return list;
    }
    
    /**
     * Unknown codes come back as SUSPENDED, so an unexpected status reads as inactive.
     */
    public FreeShippingStatus getStatus() {
        return FreeShippingStatus.getStatusByCode(status);
    }
    
    /**
     * 0 means all regions; any other value, not only 1, counts as specific regions.
     */
    public boolean isRegionAll() {
        return regionType == 0;
    }
    
    /**
     * 0 means the whole shop; any other value counts as selected items.
     */
    public boolean isSelectRangeEntireShop() {
        return rangeType == 0;
    }
    
    public static class ConditionBean implements Serializable{
        /**
         * 包邮条件类型
         */
        public String type;
        /**
         * 金额或数量阈值
         * 应按照type进行分辨
         */
        public String value;
    }

    public static class ConditionThresholdsBean implements Serializable{
        public String type;
        /**
         * 包邮条件阈值
         */
        public int maxThreshold;
    }
}
