package com.sc.lazada.me.model;

import java.util.List;

/** The account's login e-mail and phone, and the ways a code can be sent to verify a change. */
public class AccountSettingInfo {
    private String email;
    private String phone;
    private String nationCode;
    private boolean hasPassword;
    private boolean phoneEditable;
    private boolean phoneVisible;
    private List<OtpType> otpTypes;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setPhoneEditable(boolean phoneEditable) {
        this.phoneEditable = phoneEditable;
    }

    public void setPhoneVisible(boolean phoneVisible) {
        this.phoneVisible = phoneVisible;
    }

    public List<OtpType> getOtpTypes() {
        return otpTypes;
    }

    public void setOtpTypes(List<OtpType> otpTypes) {
        this.otpTypes = otpTypes;
    }
}
