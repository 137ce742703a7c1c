package com.zalnotra.android.videoproduction.model;

import java.io.Serializable;

/** What the caller of the video tools asks for: who owns the video and what it is for. */
public class VideoParams implements Serializable {
    public String ownerType;
    public String videoUsage;
}
