package com.taobao.taolive.sdk.model.message;

import com.taobao.taolive.sdk.model.common.VideoInfo;

/** A TV live switching to another program. */
public class TBTVProgramMessage {
    public VideoInfo.TBTVLiveDO liveDO;
}
