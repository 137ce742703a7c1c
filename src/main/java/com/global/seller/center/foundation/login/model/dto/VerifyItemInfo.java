/*
 * Serializable description of one verification method: a display name and icon, the target account
 * and its prefix, and the delivery and method types.
 */
package com.global.seller.center.foundation.login.model.dto;

import java.io.Serializable;

public class VerifyItemInfo implements Serializable {
    public String name;
    public String icon;
    public String account;
    public String deliveryType;
    public String type;
    public String accountPrefix;

}
