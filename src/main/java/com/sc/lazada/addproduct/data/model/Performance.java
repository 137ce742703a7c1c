/*
 * Models one summary metric with its code, name, value, currency and comparison text as received.
 * It maps the code to a string resource and reads the comparison as a rise or a drop.
 */
package com.sc.lazada.addproduct.data.model;

import androidx.annotation.StringDef;
import androidx.annotation.StringRes;

import com.sc.lazada.addproduct.AddProductResources;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Performance {

    public static final String CODE_SALES = "sales";
    public static final String CODE_VIEWS = "views";
    public static final String CODE_ORDERS = "orders";
    public static final String CODE_PRODUCTS = "products";

    @StringDef({CODE_SALES, CODE_VIEWS, CODE_ORDERS, CODE_PRODUCTS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Code {
    }

    public String code;
    public String name;
    public String value;
    public String comparison;

    public String currency;

    /**
     * Returns 0 for a null code and for any code without a case, views included, so callers must
     * treat 0 as no resource.
     */
    public @StringRes
    int getNameRes() {
        if (code == null) {
            return 0;
        }
        switch (code) {
            case CODE_SALES:
                return AddProductResources.StringRes2.add_product_advisor_performance_name_sales;
            case CODE_ORDERS:
                return AddProductResources.StringRes2.add_product_advisor_performance_name_orders;
            case CODE_PRODUCTS:
                return AddProductResources.StringRes2.add_product_advisor_performance_name_products;
        }
        return 0;
    }

    /**
     * Treats a null, empty or lone "-" comparison as positive; otherwise only text starting with
     * "-" is negative, so "-4%" is negative and "4%" is positive.
     */
    public boolean isPositive() {
        return comparison == null || comparison.length() == 0 || comparison.equals("-") ||
                !comparison.startsWith("-");
    }


}
