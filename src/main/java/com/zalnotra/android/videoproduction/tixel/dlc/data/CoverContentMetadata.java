package com.zalnotra.android.videoproduction.tixel.dlc.data;

/** A cover choice: a frame of the video at path, by its index. */
public class CoverContentMetadata extends ContentMetadata {
    public String path;
    public int index;
}
