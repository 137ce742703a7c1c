package com.global.seller.center.business.wallet.entry.bean;

import java.io.Serializable;

/**
 * The seller's wallet as the wallet reply gives it: activation, balances, withdrawal limits and
 * fee rate, the bank card it pays out to, and the help links of the inactive page.
 */
public class WalletEntryBean implements Serializable {
    private boolean isActivated;
    private String currency;
    private String balance;
    private String available;
    private String minAmount;
    private String maxAmount;
    private String poundage;
    private boolean withdrawStatus;
    private boolean withdrawFrozenStatus;
    private boolean isAutoWithDraw;
    private boolean hasManualWithdraw;
    private String phone;
    private String nationCode;
    private BankCardInfo bankCardInfo;
    private String tutorialsUrl;
    private String faqsUrl;

    public boolean getIsActivated() {
        return isActivated;
    }

    public void setIsActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public boolean getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(boolean withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public boolean getWithdrawFrozenStatus() {
        return withdrawFrozenStatus;
    }

    public void setWithdrawFrozenStatus(boolean withdrawFrozenStatus) {
        this.withdrawFrozenStatus = withdrawFrozenStatus;
    }

    public boolean getIsAutoWithDraw() {
        return isAutoWithDraw;
    }

    public void setIsAutoWithDraw(boolean isAutoWithDraw) {
        this.isAutoWithDraw = isAutoWithDraw;
    }

    public boolean isHasManualWithdraw() {
        return hasManualWithdraw;
    }

    public void setHasManualWithdraw(boolean hasManualWithdraw) {
        this.hasManualWithdraw = hasManualWithdraw;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public BankCardInfo getBankCardInfo() {
        return bankCardInfo;
    }

    public void setBankCardInfo(BankCardInfo bankCardInfo) {
        this.bankCardInfo = bankCardInfo;
    }

    public String getTutorialsUrl() {
        return tutorialsUrl;
    }

    public void setTutorialsUrl(String tutorialsUrl) {
        this.tutorialsUrl = tutorialsUrl;
    }

    public String getFaqsUrl() {
        return faqsUrl;
    }

    public void setFaqsUrl(String faqsUrl) {
        this.faqsUrl = faqsUrl;
    }
}
