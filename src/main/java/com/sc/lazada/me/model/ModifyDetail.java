package com.sc.lazada.me.model;

/** One change of a profile field: when, by whom, and the new value. */
public class ModifyDetail {
    public String updateTime;
    public String userName;
    public String userEmail;
    public String newValue;
}
