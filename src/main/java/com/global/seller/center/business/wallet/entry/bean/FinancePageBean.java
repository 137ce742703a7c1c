package com.global.seller.center.business.wallet.entry.bean;

/**
 * One row of the wallet page's list: the header (type -1, data the WalletEntryBean), a
 * transaction (type -3, data a FinanceBean, or null for a blank filler row) or the "no
 * transactions" row (type 1).
 */
public class FinancePageBean {
    public Object data;
    public int type;

    public FinancePageBean(Object data, int type) {
        this.data = data;
        this.type = type;
    }
}
