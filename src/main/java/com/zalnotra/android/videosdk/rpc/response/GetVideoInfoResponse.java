package com.zalnotra.android.videosdk.rpc.response;

import com.zalnotra.android.videosdk.rpc.model.VideoInfo;

import mtopsdk.mtop.domain.BaseOutDo;

/** The reply of the video info service. */
public class GetVideoInfoResponse extends BaseOutDo {

    private VideoInfo data;

    @Override
    public VideoInfo getData() {
        return data;
    }

    public void setData(VideoInfo data) {
        this.data = data;
    }
}
