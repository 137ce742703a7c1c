/*
 * Lists promotion states, each with the numeric code carried in promotion data and a display
 * label, plus a lookup from code to state.
 */
package com.global.seller.center.business.freeshipping.freeshipping.model.constant;

public enum FreeShippingStatus {
    SUSPENDED(0, "Inactive"),
    NOT_STARTED(1, "Upcoming"), 
    ON_GOING(2, "On going"), 
    EXPIRED(3, "Expired");

    public int code;
    
    public String des;

    FreeShippingStatus(int code, String des) {
        this.code = code;
        this.des = des;
    }

    /**
     * Codes 0 to 3 map one to one; any other code, such as -1 or 7, falls back to SUSPENDED
     * instead of failing.
     */
    public static FreeShippingStatus getStatusByCode(int code){
        switch (code) {
            case 0:
                return SUSPENDED;
            case 1:
                return NOT_STARTED;
            case 2:
                return ON_GOING;
            case 3:
                return EXPIRED;
            default:
                return SUSPENDED;
        }
    }
}
