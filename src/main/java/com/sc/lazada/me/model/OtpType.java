package com.sc.lazada.me.model;

import java.io.Serializable;

/** One way to send a one-time code to the seller: "sms" to a phone with its country code, or "email". */
public class OtpType implements Serializable {
    public String type;
    public String email;
    public String phone;
    public String nationCode;
}
