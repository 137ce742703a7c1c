package com.zalnotra.android.videoproduction.utils;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;

/** Media files. */
public class MediaUtil {
    /** The format of the file's video track, or its first track when it has no video. */
    public static MediaFormat getMediaFileInfo(String path) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            MediaFormat first = null;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    return format;
                }
                if (first == null) {
                    first = format;
                }
            }
            return first;
        } finally {
            extractor.release();
        }
    }
}
