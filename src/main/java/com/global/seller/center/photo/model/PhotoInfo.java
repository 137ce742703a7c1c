package com.global.seller.center.photo.model;

import android.net.Uri;

/** A saved photo of the message editor: the file the edited (or untouched) photo is in. */
public class PhotoInfo {
    public final Uri photoUri;

    public PhotoInfo(Uri photoUri) {
        this.photoUri = photoUri;
    }
}
