package com.zalnotra.android.videoproduction.features.album;

import java.io.Serializable;

/** A video picked or recorded: its file, duration (ms) and ratio type. */
public class VideoInfo implements Serializable {

    private String path;
    private long duration;
    private int ratioType;

    public VideoInfo(String path, long duration, int ratioType) {
        this.path = path;
        this.duration = duration;
        this.ratioType = ratioType;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public int getRatioType() {
        return ratioType;
    }
}
