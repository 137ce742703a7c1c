package com.taobao.taolive.sdk.model;

import com.taobao.taolive.sdk.model.common.ChatRoomInfo;
import com.taobao.taolive.sdk.model.common.LiveDetail;
import com.taobao.taolive.sdk.model.common.VideoInfo;

/** What the live engine knows of the live being watched: its details, video info and chat room. */
public class TBLiveDataModel {
    public LiveDetail mLiveDetail;
    public VideoInfo mVideoInfo;
    public ChatRoomInfo mRoomInfo;
}
