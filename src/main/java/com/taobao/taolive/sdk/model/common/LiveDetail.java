package com.taobao.taolive.sdk.model.common;

import com.zalnotra.live.anchor.model.StreamInfo;

/** A live as mtop.lazada.live.query answers it: its id, room status and stream. */
public class LiveDetail {
    public String uuid;
    public String roomStatus;
    public StreamInfo streamInfo;
}
