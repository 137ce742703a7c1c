package com.global.seller.center.foundation.login.model.dto;

import java.io.Serializable;

/**
 * Parsed from one otpOptionList entry; order is a string, not a number.
 */
public class OtpOptionItem implements Serializable {

    public String deliveryType;
    public String methodName;
    public String icon;
    public String order;
    public boolean available;
    public String text;
    // name matches the JSON key it is parsed from
    public String p;
}
