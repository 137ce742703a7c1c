package com.zalnotra.android.videoenable.module.savevideo;

import mtopsdk.mtop.domain.BaseOutDo;

/** The reply of the media center's video add call. */
public class SaveVideoResponse extends BaseOutDo {

    private SaveVideoResponseModel data;

    @Override
    public SaveVideoResponseModel getData() {
        return data;
    }

    public void setData(SaveVideoResponseModel data) {
        this.data = data;
    }
}
