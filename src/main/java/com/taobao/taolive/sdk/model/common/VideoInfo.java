package com.taobao.taolive.sdk.model.common;

import java.util.ArrayList;
import java.util.HashMap;

/** The live being watched: ids, status (0 live, 1 ended, 3 paused), counts, products and theme. */
public class VideoInfo {
    public String liveId;
    public String topic;
    public int status;
    public long joinCount;
    public long totalJoinCount;
    public long viewCount;
    public long praiseCount;
    public int curItemNum;
    public ArrayList<LiveItem> curItemList;
    public TBTVLiveDO tbtvLiveDO;
    public boolean millionBaby;
    public String themeAction;
    public HashMap theme;
    public HashMap<String, String> visitorIdentity;
    public BroadCaster broadCaster;
    public String pushFeature;

    /** The program a TV live is showing. */
    public static class TBTVLiveDO {
        public String liveId;
        public boolean millionBaby;
    }

    /** The anchor. */
    public static class BroadCaster {
        public String accountId;
    }
}
