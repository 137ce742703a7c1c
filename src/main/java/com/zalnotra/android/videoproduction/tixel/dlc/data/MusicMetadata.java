package com.zalnotra.android.videoproduction.tixel.dlc.data;

/** A piece of music of the catalog. */
public class MusicMetadata {
    public String musicId;
    public String name;
    public String logo;
    public int type;
}
