/*
 * Lists the free-shipping condition kinds, each carrying the lowercase type string used in
 * condition data, with a lookup from that string that falls back to no condition.
 */
package com.global.seller.center.business.freeshipping.freeshipping.model.constant;

public enum FreeShippingCondition {
    NO_CONDITION("no_condition"),
    ORDER_SUB_TOTAL("order_sub_total"),
    TOTAL_AMOUNT_OF_ITEMS("total_amount_of_items");

    private String type;

    private FreeShippingCondition(String type) {
        this.type = type;
    }

    public String type() {
        return this.type;
    }

    /**
     * "no_condition" and any unknown string both give NO_CONDITION, e.g. "ORDER_SUB_TOTAL" in the
     * wrong case does too; a null argument throws NullPointerException.
     */
    public static FreeShippingCondition getCondition(String type) {
        switch (type) {
            case "order_sub_total":
                return ORDER_SUB_TOTAL;
            case "total_amount_of_items":
                return TOTAL_AMOUNT_OF_ITEMS;
        }
        return NO_CONDITION;
    }
}
