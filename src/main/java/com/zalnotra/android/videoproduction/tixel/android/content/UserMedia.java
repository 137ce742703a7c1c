package com.zalnotra.android.videoproduction.tixel.android.content;

import android.net.Uri;

/** A video or image of the user's media store: its collection, id there and duration in ms. */
public class UserMedia {
    public final Uri baseUri;
    public final long id;
    public final long duration;

    public UserMedia(Uri baseUri, long id, long duration) {
        this.baseUri = baseUri;
        this.id = id;
        this.duration = duration;
    }
}
