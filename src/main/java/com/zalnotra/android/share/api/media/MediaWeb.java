package com.zalnotra.android.share.api.media;

/** A web page to share: its URL and a thumbnail. */
public class MediaWeb extends AbsMedia {

    public String mUrl;
    public MediaImage thumbs;

    @Override
    public SHARE_MEDIA_TYPE getMediaType() {
        return SHARE_MEDIA_TYPE.SHARE_TYPE_WEB;
    }

    @Override
    public String toString() {
        return super.toString() + " url[" + mUrl + "]";
    }
}
