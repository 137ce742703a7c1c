package com.zalnotra.msg.ui.mediacenter.bean;

/** One playable rendition of a media center video. */
public class VideoResources {
    public String video_url;
}
