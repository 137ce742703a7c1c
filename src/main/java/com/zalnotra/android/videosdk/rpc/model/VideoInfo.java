package com.zalnotra.android.videosdk.rpc.model;

import java.io.Serializable;
import java.util.List;

/** A video's details as the video info service returns them, kept in the cache by video id. */
public class VideoInfo implements Serializable {
    public VideoInfoDetail videoDto;
    public List<VideoUrlItem> resources;
    public List<GoodsItem> products;
    public InteractiveTotalNum interactiveTotalNumDTO;
    public String avatarUrl;

    /** How often the video was commented on and shared. */
    public static class InteractiveTotalNum implements Serializable {
        private String commentsTotalNum;
        private String shareTotalNum;

        public String getCommentsTotalNum() {
            return commentsTotalNum;
        }

        public void setCommentsTotalNum(String commentsTotalNum) {
            this.commentsTotalNum = commentsTotalNum;
        }

        public String getShareTotalNum() {
            return shareTotalNum;
        }

        public void setShareTotalNum(String shareTotalNum) {
            this.shareTotalNum = shareTotalNum;
        }
    }
}
