package com.global.seller.center.business.wallet.finance.bean;

import java.io.Serializable;

/**
 * One amount of the finance page's header (earnings or wallet): its title, note, currency and
 * amount as the server formats it.
 */
public class FinanceProfileBean implements Serializable {
    public String title;
    public String tips;
    public String currency;
    public String amount;
}
