package com.global.seller.center.onboarding.beans;

import java.io.Serializable;

/** A kind of seller the seller can register as (individual or corporate): its code, name and description. */
public class SellerTypeBean implements Serializable {
    public String sellerType;
    public String title;
    public String desc;
}
