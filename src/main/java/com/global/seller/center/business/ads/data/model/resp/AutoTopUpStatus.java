/*
 * Holds a single enable flag for auto top-up.
 */
package com.global.seller.center.business.ads.data.model.resp;

public class AutoTopUpStatus {

    public boolean enable;
}
