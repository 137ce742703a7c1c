package com.zalnotra.msg.ui.mediacenter.bean;

import java.util.List;

/** The media center's reply to a query by video id. */
public class VideoListResult {
    public List<VideoInfo> videoInfos;
}
