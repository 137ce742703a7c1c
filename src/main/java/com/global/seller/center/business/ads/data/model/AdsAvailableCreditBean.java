/*
 * Row data for the available credit card: the credit amount as text, its currency, and whether a
 * top-up button is shown.
 */
package com.global.seller.center.business.ads.data.model;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

public class AdsAvailableCreditBean implements TypeData {

    public String credit;
    public boolean showTopUpButton;
    public String currency;

    @Override
    public int getDataType() {
        return AdsListViewType.TYPE_CREDIT_CARD;
    }
}
