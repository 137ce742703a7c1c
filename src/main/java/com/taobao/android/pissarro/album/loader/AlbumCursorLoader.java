/*
 * Loads the device's image albums from MediaStore as one row per bucket with its image count,
 * preceded by a synthetic "All" row. The constructor queries the grouped countProjection with
 * imageAlbumSelection. loadInBackground then sums the per-bucket counts and takes the first row's
 * path as the cover, before merging the synthetic row in front of the real cursor.
 */
package com.taobao.android.pissarro.album.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.taobao.android.pissarro.album.entities.MediaAlbums;

public class AlbumCursorLoader extends CursorLoader {


    public static final Uri filesUri = MediaStore.Files.getContentUri("external");

    /**
     * Column names of the synthetic row; the last one matches the alias in countProjection, so
     * "count" is read by the same name from both parts of the merged cursor.
     */
    public static final String[] projection = {
            MediaStore.Files.FileColumns._ID,
            "bucket_id",
            "bucket_display_name",
            MediaStore.MediaColumns.DATA,
            "count",
    };

    public static final String countColumn = "count";

    public static final String[] countProjection = {
            MediaStore.Files.FileColumns._ID,
            "bucket_id",
            "bucket_display_name",
            MediaStore.MediaColumns.DATA,
            "COUNT(*) AS " + countColumn,
    };

    // The closing and opening parentheses wrap the selection so that a GROUP BY clause is appended to the query
    public static final String imageAlbumSelection = "" +
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " +
            MediaStore.MediaColumns.SIZE + ">0" +
            ") GROUP BY (" + "bucket_id";

    /**
     * Variant that also matches a second media type; it needs two selection arguments, unlike
     * selectionArgs, which has one.
     */
    public static final String albumSelectionWithVideos = "" +
            "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " +
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND " +
            MediaStore.MediaColumns.SIZE + ">0" +
            ") GROUP BY (" + "bucket_id";

    /**
     * The single value for the one placeholder in imageAlbumSelection.
     */
    public static final String selectionArgs[] = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};

    public static final String sortOrder = "datetaken DESC";

    public AlbumCursorLoader(Context context) {
        super(context, filesUri, countProjection, imageAlbumSelection,
                selectionArgs, sortOrder);
    }


    @Override
    public Cursor loadInBackground() {
        Cursor cursor = super.loadInBackground();
        MatrixCursor matrixCursor = new MatrixCursor(projection);

        int count = 0;
        String path = null;
        if (cursor != null) {
            // The grouped cursor has one row per bucket, so summing its count column gives the
            // total; buckets of 12 and 30 images give 42 for the "All" row.
            while (cursor.moveToNext()) {
                count += cursor.getInt(cursor.getColumnIndex(countColumn));
            }
            // The summing loop leaves the cursor past its last row, so it is rewound before the
            // cover path is read; with no rows, path stays null and count stays 0.
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            }
        }
        // Extra "All" album row: cover from the first album, count summed over all albums
        matrixCursor.addRow(new String[]{MediaAlbums.All_BUCKET_ID, MediaAlbums.All_BUCKET_ID, "All",
                path, String.valueOf(count)});

        // The synthetic row comes first, so position 0 is always the "All" album.
        return new MergeCursor(new Cursor[]{matrixCursor, cursor});
    }
}
