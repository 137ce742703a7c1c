/*
 * One ads transaction row whose fields are all display strings. Its view type is always 0, the
 * same value PerformanceCategory returns.
 */
package com.global.seller.center.business.ads.data.model;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

public class AdsTransactionItemInfo implements TypeData {

    public String transactionNumber;
    public String date;
    public String type;
    public String amount;
    public String currency;
    public String adType;
    public String id;

    @Override
    public int getDataType() {
        return 0;
    }
}
