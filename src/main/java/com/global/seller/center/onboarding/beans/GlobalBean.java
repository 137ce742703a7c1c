package com.global.seller.center.onboarding.beans;

/** The settings of a whole server-built form: whether the seller may still edit it. */
public class GlobalBean {
    public boolean editable = true;
}
