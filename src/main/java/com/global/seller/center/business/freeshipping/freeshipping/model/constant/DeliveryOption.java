/*
 * Maps delivery-option wire strings to the two enum constants and back; getName gives the exact
 * string kept in delivery option lists.
 */
package com.global.seller.center.business.freeshipping.freeshipping.model.constant;

public enum DeliveryOption {
    Express("EXPRESS"), Standard("STANDARD");

    private String name;

    private DeliveryOption(String name) {
        this.name = name;
    }

    /**
     * Match is exact and case-sensitive: any other string returns null, and a null argument throws
     * NullPointerException from the string switch.
     */
    public static DeliveryOption getOption(String option) {
        switch (option) {
            case "EXPRESS":
                return Express;
            case "STANDARD":
                return Standard;
        }
        return null;
    }

    public String getName() {
        return name;
    }
}
