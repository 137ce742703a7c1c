package com.global.seller.center.onboarding.beans;

/** An action of an onboarding success page: its button text, the link it opens and its tracking name. */
public class TodoAction {
    public String name;
    public String btnName;
    public String jumpUrl;
}
