package com.microsoft.clarity.kh0;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;

/** A media file, given by its path or by a content Uri. */
public class a {
    private final File file;
    private final Context context;
    private final Uri uri;

    public a(File file) {
        this.file = file;
        this.context = null;
        this.uri = null;
    }

    public a(Context context, Uri uri) {
        this.file = null;
        this.context = context;
        this.uri = uri;
    }

    /** opens this media in the retriever */
    public void a(MediaMetadataRetriever retriever) {
        if (file != null) {
            retriever.setDataSource(file.getPath());
        } else {
            retriever.setDataSource(context, uri);
        }
    }
}
