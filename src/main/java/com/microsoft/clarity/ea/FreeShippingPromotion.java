package com.microsoft.clarity.ea;

import android.content.Context;
import android.text.TextUtils;

import com.global.seller.center.business.freeshipping.FreeShippingResources;

import java.math.BigDecimal;

/**
 * A promotion of the legacy free-shipping list: its id, its name, the condition type
 * (0 none, 1 order value above, 2 item quantity above), the condition amount, the
 * condition's name, whether it is active, its period, what it applies to, its region.
 */
public class FreeShippingPromotion {
    public long promotionId;
    public String promotionName;
    public int conditionType;
    public double conditionAmount;
    public String conditionName;
    public boolean active;
    public String period;
    public String promoApplyTo;
    public String region;

    /** The amount as text: none for no condition, whole items for a quantity, a plain number for a value. */
    public String getAmountText() {
        if (conditionType == 0 || Double.isNaN(conditionAmount)) {
            return "";
        }
        if (conditionType == 2) {
            return String.valueOf((long) conditionAmount);
        }
        return new BigDecimal(String.valueOf(conditionAmount)).stripTrailingZeros().toPlainString();
    }

    /** The condition's name as the server gave it, else the name of its type. */
    public String getConditionName() {
        return TextUtils.isEmpty(conditionName) ? getConditionTypeName(conditionType) : conditionName;
    }

    /** The name of a condition type. */
    public String getConditionTypeName(int type) {
        Context context = com.microsoft.clarity.cj.EnvironmentHelper.getContext();
        switch (type) {
            case 1:
                return context.getString(FreeShippingResources.StringRes2.lazada_free_shipping_order_value_above);
            case 2:
                return context.getString(FreeShippingResources.StringRes2.lazada_free_shipping_item_quantity_above);
            default:
                return context.getString(FreeShippingResources.StringRes2.lazada_free_shipping_no_condition);
        }
    }

    /** The unit of an order value: the seller's currency. */
    public String getAmountUnit(Context context) {
        return com.microsoft.clarity.mk.CountryLanguageHelper.getCurrencySymbol();
    }

    /** Whether an amount entered for a condition type differs from the one kept. */
    public boolean isAmountChanged(int type, double amount) {
        return type != 0 && amount != conditionAmount;
    }

    @Override
    public String toString() {
        return "{id=" + promotionId + ", name=" + promotionName + ", conditionType=" + conditionType + ", amount=" + conditionAmount + ", active=" + active + "}";
    }
}
