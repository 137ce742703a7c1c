package com.zalnotra.android.videoproduction.tixel.android.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.taobao.tixel.api.function.Function;

/**
 * Queries of the user's media store, newest first. Each returns the cursor and puts in
 * converters[0] the mapper from its rows to UserMedia.
 */
public class Queries {

    public static Cursor listMediaStoreVideos(Context context, Function<Cursor, UserMedia>[] converters) {
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.VideoColumns.DURATION,
                MediaStore.MediaColumns.DATE_ADDED, converters);
    }

    public static Cursor listMediaStoreImages(Context context, Function<Cursor, UserMedia>[] converters) {
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.MediaColumns.DATE_ADDED, converters);
    }

    public static Cursor listMediaStoreVideoThumbnails(Context context, Function<Cursor, UserMedia>[] converters) {
        return query(context, MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, null,
                MediaStore.Video.Thumbnails._ID, converters);
    }

    public static Cursor listMediaStoreImageThumbnails(Context context, Function<Cursor, UserMedia>[] converters) {
        return query(context, MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Thumbnails._ID, converters);
    }

    private static Cursor query(Context context, Uri uri, String durationColumn, String order,
                                Function<Cursor, UserMedia>[] converters) {
        String[] projection = durationColumn == null
                ? new String[] {MediaStore.MediaColumns._ID}
                : new String[] {MediaStore.MediaColumns._ID, durationColumn};
        converters[0] = cursor -> new UserMedia(uri, cursor.getLong(0),
                durationColumn == null ? 0 : cursor.getLong(1));
        return context.getContentResolver().query(uri, projection, null, null, order + " DESC");
    }
}
