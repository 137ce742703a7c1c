package com.global.seller.center.business.wallet.entry.bean;

import java.io.Serializable;

/** The bank card a wallet withdraws to, as the wallet replies give it. */
public class BankCardInfo implements Serializable {
    private String bankName;
    private String bankcardOwnerName;
    private String shortBankTail;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankcardOwnerName() {
        return bankcardOwnerName;
    }

    public void setBankcardOwnerName(String bankcardOwnerName) {
        this.bankcardOwnerName = bankcardOwnerName;
    }

    public String getShortBankTail() {
        return shortBankTail;
    }

    public void setShortBankTail(String shortBankTail) {
        this.shortBankTail = shortBankTail;
    }
}
