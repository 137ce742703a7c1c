package com.global.seller.center.business.wallet.finance.bean;

import java.io.Serializable;

/**
 * The finance page's header row: earnings, the wallet, and where an inactive wallet is activated.
 */
public class HeaderBean implements Serializable {
    public FinanceProfileBean Earnings;
    public FinanceProfileBean Wallet;
    public String walletActivationPageUrl;
    public boolean activate;

    public HeaderBean(FinanceProfileBean earnings, FinanceProfileBean wallet, String walletActivationPageUrl, boolean activate) {
        this.Earnings = earnings;
        this.Wallet = wallet;
        this.walletActivationPageUrl = walletActivationPageUrl;
        this.activate = activate;
    }
}
