/*
 * Holds one free-shipping promotion as a serializable record with public fields, plus a nested
 * Condition pair of a string value and an int type. Two getters turn raw fields into display
 * forms: the budget becomes a grouped decimal string, and the int status code is mapped to a
 * FreeShippingStatus value.
 */
package com.global.seller.center.business.freeshipping.dto;

import com.global.seller.center.business.freeshipping.freeshipping.model.constant.FreeShippingStatus;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class FreeShippingItemData implements Serializable {

    public FreeShippingItemData(){}

    public String promotionId;

    public String name;

    public long startTime;

    public long endTime;

    public boolean longTerm;

    public double budget;

    public String currency;

    public int rangeType; //0全店，1指定

    public int regionType; //0全部

    public int status;

    public List<String> deliveryOptions;

    public List<String> skuIds;

    public Condition condition;

    public String sellerId;

    public long createdAt;

    public long updateAt;

    /**
     * Formats with thousands grouping and at most two decimals, dropping trailing zeros, with
     * separators taken from the default locale: 1234567.891 gives "1,234,567.89" and 1000.0 gives
     * "1,000".
     */
    public String getBudget() {
        String format = "#,##0.##";
        DecimalFormat decimalFormat = new DecimalFormat(format);
        return decimalFormat.format(budget);
    }

    /**
     * The raw int code stays in the field, and each call looks the enum value up again.
     */
    public FreeShippingStatus getStatus() {
        return FreeShippingStatus.getStatusByCode(status);
    }

    public boolean isRegionAll() {
        return regionType == 0;
    }

    public static class Condition implements Serializable {
        public String value;
        public int conditionType;

        public String getValue() {
            return value;
        }

        public int getConditionType() {
            return conditionType;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setConditionType(int conditionType) {
            this.conditionType = conditionType;
        }
    }
}
