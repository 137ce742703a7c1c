package com.global.seller.center.business.wallet.autowithdraw;

import com.global.seller.center.business.wallet.entry.bean.BankCardInfo;

import java.io.Serializable;

/** The automatic withdrawal's settings: the card it pays out to, the amount and how often. */
public class AutoWithDrawBean implements Serializable {
    private BankCardInfo bankCardDO;
    private String withdrawAmount;
    private String withdrawFrequency;

    public BankCardInfo getBankCardDO() {
        return bankCardDO;
    }

    public void setBankCardDO(BankCardInfo bankCardDO) {
        this.bankCardDO = bankCardDO;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getWithdrawFrequency() {
        return withdrawFrequency;
    }

    public void setWithdrawFrequency(String withdrawFrequency) {
        this.withdrawFrequency = withdrawFrequency;
    }
}
