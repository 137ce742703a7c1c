package com.zalnotra.android.videosdk.params;

/** What a video view plays: the video's token (its id or address) and the business it plays for. */
public class LazVideoViewParams {
    public String mToken;
    public String mBizId;
}
