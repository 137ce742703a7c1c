package com.zalnotra.android.videoproduction.tixel.dlc.data;

/** Where a catalog item is downloaded from. */
public class ContentDetail {
    public String downloadUrl;
}
