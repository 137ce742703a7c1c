package com.taobao.taolive.sdk.model.common;

import com.zalnotra.live.anchor.model.StreamInfo;

/**
 * A live as mtop.lazada.live.query answers it: its id, title, room status ("Online", "Notice" ...),
 * stream, the URLs to watch it live or as a replay, and its counts.
 */
public class LiveDetail {
    public String uuid;
    public String title;
    public String roomStatus;
    public StreamInfo streamInfo;
    public String liveUrl;
    public String replayUrl;
    public long totalViewCount;
    public long praiseCount;
}
