package com.zalnotra.msg.ui.mediacenter.bean;

import java.util.List;

/** A media center video record: its state and its renditions. */
public class NewVideoDto {
    public String status;
    public List<VideoResources> resources;

    /** A video plays once the media center has finished it (no state given counts as finished). */
    public boolean canPlay() {
        return status == null || "SUCCESS".equalsIgnoreCase(status);
    }
}
