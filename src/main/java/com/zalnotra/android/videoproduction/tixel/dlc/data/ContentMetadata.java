package com.zalnotra.android.videoproduction.tixel.dlc.data;

/** A sticker or filter of the content catalog: its id, name, icon and the archive to download. */
public class ContentMetadata {
    public String tid;
    public String name;
    public String logoUrl;
    public String resourceUrl;
    public boolean isNormal;
}
