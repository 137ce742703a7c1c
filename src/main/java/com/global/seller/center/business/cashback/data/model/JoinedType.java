package com.global.seller.center.business.cashback.data.model;

/**
 *  seller  join type
 */

public enum  JoinedType {

    /**
     *  not_started
     */
    NotStart(-2),
    /**
     *  join now
     */
    JoinNow(-1),
    /**
     *  join again
     */
    JoinAgain(0),
    /**
     *  registered is the joined status.
     */
    Registered(1),

    Disqualified(2),

    RegistrationClosed(3),

    Expired(4),
    ;

    /**
     * Numeric code of each state. Seller parcels the constant name rather than this number, so
     * constant names must stay stable.
     */
    public final int type;

    JoinedType(int type) {
        this.type = type;
    }

}
