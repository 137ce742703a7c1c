package com.global.seller.center.onboarding.beans;

import java.util.List;

/** What an onboarding success page shows: its title, tips, description and the actions offered. */
public class ResultBean {
    public String title;
    public String tips;
    public String description;
    public List<TodoAction> btns;
}
