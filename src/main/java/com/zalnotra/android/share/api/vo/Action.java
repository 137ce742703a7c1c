package com.zalnotra.android.share.api.vo;

/** An action attached to shared content. */
public class Action {
    public String name;
    public String url;
}
