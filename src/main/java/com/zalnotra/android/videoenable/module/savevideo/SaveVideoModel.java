package com.zalnotra.android.videoenable.module.savevideo;

import com.alibaba.fastjson.JSONObject;

/** The record of an uploaded video that the media center saves: cover, file id, owner and usage. */
public class SaveVideoModel {

    public String coverUrl;
    public String videoFileId;
    public String ownerType;
    public String title;
    public String videoUsage;
    public String userId;
    public String userName;
    public String sellerId;
    public long shopId;

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        json.put("coverUrl", coverUrl);
        json.put("videoFileId", videoFileId);
        json.put("ownerType", ownerType);
        json.put("title", title);
        json.put("videoUsage", videoUsage);
        json.put("userId", userId);
        json.put("userName", userName);
        if (sellerId != null) {
            json.put("sellerId", sellerId);
            json.put("shopId", shopId);
        }
        return json;
    }

    public static class Builder {
        private final SaveVideoModel model = new SaveVideoModel();

        public Builder coverUrl(String coverUrl) {
            model.coverUrl = coverUrl;
            return this;
        }

        public Builder videoFileId(String videoFileId) {
            model.videoFileId = videoFileId;
            return this;
        }

        public Builder ownerType(String ownerType) {
            model.ownerType = ownerType;
            return this;
        }

        public Builder title(String title) {
            model.title = title;
            return this;
        }

        public Builder videoUsage(String videoUsage) {
            model.videoUsage = videoUsage;
            return this;
        }

        public Builder userId(String userId) {
            model.userId = userId;
            return this;
        }

        public Builder userName(String userName) {
            model.userName = userName;
            return this;
        }

        public Builder sellerId(String sellerId) {
            model.sellerId = sellerId;
            return this;
        }

        public Builder shopId(long shopId) {
            model.shopId = shopId;
            return this;
        }

        public SaveVideoModel build() {
            return model;
        }
    }
}
