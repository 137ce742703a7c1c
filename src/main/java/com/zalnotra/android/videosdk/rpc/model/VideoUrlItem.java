package com.zalnotra.android.videosdk.rpc.model;

import java.io.Serializable;

/** One playable rendition of a video. */
public class VideoUrlItem implements Serializable {
    private String video_url;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
