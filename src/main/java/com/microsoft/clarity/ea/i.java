package com.microsoft.clarity.ea;

import android.content.Context;
import android.text.TextUtils;

import com.global.seller.center.business.freeshipping.FreeShippingResources;

import java.math.BigDecimal;

/**
 * A promotion of the legacy free-shipping list: a_4 its id, b_4 its name, a_5 the condition type
 * (0 none, 1 order value above, 2 item quantity above), a_6 the condition amount, c_4 the
 * condition's name, a_7 whether it is active, a_8 its period, f what it applies to, e its region.
 */
public class i {
    public long a_4;
    public String b_4;
    public int a_5;
    public double a_6;
    public String c_4;
    public boolean a_7;
    public String a_8;
    public String f;
    public String e;

    /** The amount as text: none for no condition, whole items for a quantity, a plain number for a value. */
    public String b() {
        if (a_5 == 0 || Double.isNaN(a_6)) {
            return "";
        }
        if (a_5 == 2) {
            return String.valueOf((long) a_6);
        }
        return new BigDecimal(String.valueOf(a_6)).stripTrailingZeros().toPlainString();
    }

    /** The condition's name as the server gave it, else the name of its type. */
    public String c() {
        return TextUtils.isEmpty(c_4) ? d(a_5) : c_4;
    }

    /** The name of a condition type. */
    public String d(int type) {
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
    public String e(Context context) {
        return com.microsoft.clarity.mk.CountryLanguageHelper.getCurrencySymbol();
    }

    /** Whether an amount entered for a condition type differs from the one kept. */
    public boolean a(int type, double amount) {
        return type != 0 && amount != a_6;
    }

    @Override
    public String toString() {
        return "{id=" + a_4 + ", name=" + b_4 + ", conditionType=" + a_5 + ", amount=" + a_6 + ", active=" + a_7 + "}";
    }
}
