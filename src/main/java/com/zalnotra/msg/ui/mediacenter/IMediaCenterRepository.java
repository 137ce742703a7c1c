package com.zalnotra.msg.ui.mediacenter;

import com.taobao.message.kit.network.IResultListener;

/**
 * The media center's video records, asked by video id or by video key; the reply's data comes as JSON
 * text under "responseData".
 */
public interface IMediaCenterRepository {
    void getVideoInfo(String videoId, IResultListener listener);

    void getVideoInfoByVideoKey(String videoKey, IResultListener listener);
}
