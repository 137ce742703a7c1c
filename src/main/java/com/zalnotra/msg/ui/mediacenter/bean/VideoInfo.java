package com.zalnotra.msg.ui.mediacenter.bean;

import java.util.List;

/** A video of the media center's list reply: its record and its renditions. */
public class VideoInfo {
    public NewVideoDto videoDto;
    public List<VideoResources> resources;
}
