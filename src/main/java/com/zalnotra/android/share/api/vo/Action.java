package com.zalnotra.android.share.api.vo;

/** What the shared content opens: a link and its text. */
public class Action {

    public String url;
    public String text;
}
