/*
 * Adds a popUp flag to the fields inherited from Amount.
 */
package com.global.seller.center.business.ads.data.model.resp;

import com.global.seller.center.business.ads.data.model.Amount;

public class RecommendAmount extends Amount {

    public boolean popUp;
}
