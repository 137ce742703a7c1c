package com.zalnotra.android.videoproduction.tixel.dlc.data;

/** A category of the content catalog. */
public class ContentCategory {
    public long id;
    public String name;
}
