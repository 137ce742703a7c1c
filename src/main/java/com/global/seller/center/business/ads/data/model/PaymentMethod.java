/*
 * One payment method option: name, amount, selection and disabled flags, and a tip text.
 */
package com.global.seller.center.business.ads.data.model;

/**
 * Desc: 支付方式
 */
public class PaymentMethod {

    public String name;
    public long amount;
    public boolean selected;
    public boolean disable;
    public String tips;
}
