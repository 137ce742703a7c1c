package com.global.seller.center.business.wallet.entry.bean;

import java.io.Serializable;

/**
 * The seller's basic information of the wallet activation's first step (account type 1 is an
 * individual, any other a company), with the terms and privacy policy links.
 */
public class SellerBaseInfoBean implements Serializable {
    private int accountType;
    private String fullName;
    private String phone;
    private String nationCode;
    private String email;
    private String userTermUrl;
    private String policyUrl;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserTermUrl() {
        return userTermUrl;
    }

    public void setUserTermUrl(String userTermUrl) {
        this.userTermUrl = userTermUrl;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }
}
