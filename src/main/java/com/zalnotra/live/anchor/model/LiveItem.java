package com.zalnotra.live.anchor.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;

/**
 * One live room of the anchor, as the live APIs return it: its status (Notice, Online, History),
 * times, cover, links and stream. Parcelled as its JSON.
 */
public class LiveItem implements Parcelable {
    public String uuid;
    public long roomId;
    public long userId;
    public String title;
    public String roomStatus;
    /** Start time in epoch milliseconds, as a string (an appointed time replaces it as given). */
    public String startTime;
    public long endTime;
    public String ratio_1_1;
    public String ratio_16_9;
    public String coverImg58;
    public String intro;
    public String location;
    /** 0 a normal room, 2 a lucky price room (with an IP banner), 101 a room created for approval. */
    public int roomType;
    public String shareUrl;
    public String panelUrl;
    public ExtInfo extInfo;
    public int productCount;
    public long totalViewCount;
    public long likeCount;
    public boolean landScape;
    public boolean forceLandscape;
    public Features features;
    public StreamInfo streamInfo;

    /** The room's extra settings: the Weex page that replaces the native controls when live. */
    public static class ExtInfo {
        public HostWeexDynamicConfig hostWeexDynamicConfig;
    }

    public static class HostWeexDynamicConfig {
        public String weexLoadUrl;
    }

    public static class Features {
        public boolean liveChecked;
        public String ipBannerInfo;
    }

    public Date getStartTime() {
        return new Date(TextUtils.isEmpty(startTime) ? 0 : Long.parseLong(startTime));
    }

    public Date getEndTime() {
        return new Date(endTime);
    }

    /**
     * Push mode 2 is streaming from a PC through the room's input stream URL.
     */
    public boolean isStreamingFromPC() {
        return streamInfo != null && streamInfo.pushMode == 2;
    }

    public boolean isLuckyPriceRoomType() {
        return roomType == 2;
    }

    public boolean isLandscape() {
        return landScape;
    }

    public boolean isForceLandscape() {
        return forceLandscape;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<LiveItem> CREATOR = new Creator<LiveItem>() {
        @Override
        public LiveItem createFromParcel(Parcel source) {
            return JSON.parseObject(source.readString(), LiveItem.class);
        }

        @Override
        public LiveItem[] newArray(int size) {
            return new LiveItem[size];
        }
    };
}
