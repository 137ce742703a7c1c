/*
 * Resolves an Android Uri to a local File. A "file" Uri is turned straight into its path. Any
 * other scheme goes to getPath19, which handles three cases: document Uris from the
 * external-storage provider, document Uris from the media provider, and plain "content" Uris. The
 * last two find the path by querying the DATA column through getDataColumn. When no case applies,
 * getPath19 returns null.
 */
package com.zalnotra.android.videoproduction.tixel.android.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import java.io.File;

public class ContentSupport {

    /**
     * Compared with uri.getAuthority() by isExternalStorageDocument and isMediaDocument to pick a
     * branch in getPath19.
     */
    static final String AUTHORITY_EXTERNAL_STORAGE_DOCUMENTS = "com.android.externalstorage.documents";
    static final String AUTHORITY_MEDIA_DOCUMENTS = "com.android.providers.media.documents";

    static final String DOCUMENT_VOLUME_PRIMARY = "primary";
    static final String SCHEME_FILE = "file";
    static final String SEPARATOR_DOCUMENT_ID = ":";

    /**
     * With whereArgs null the query has no selection and reads the first row of the whole Uri.
     * Otherwise it filters on _ID=? with whereArgs as the id. An empty result returns null, a
     * missing DATA column throws, and the finally block closes the cursor either way.
     */
    private static String getDataColumn(Context context, Uri uri, String whereArgs) {
        String selection = whereArgs == null ? null : MediaStore.MediaColumns._ID + "=?";
        String selectionArgs[] = whereArgs == null ? null : new String[] {
                whereArgs
        };
        final String[] projection = {
                MediaStore.MediaColumns.DATA
        };
        final Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        try {
            final int index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(index);
        } finally {
            cursor.close();
        }
    }

    private static File getFilePath(Uri uri) {
        String path = uri.getPath();
        return new File(path);
    }

    /**
     * Only the "file" scheme skips the provider lookup; every other scheme, "content" included, is
     * resolved by getPath19.
     */
    public static File getPath(final Context context, final Uri uri) {
        switch (uri.getScheme()) {
            case SCHEME_FILE:
                return getFilePath(uri);
            default:
                return getPath19(context, uri);
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public static File getPath19(final Context context, final Uri uri) {
        File file = null;

        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The limit of -1 keeps trailing empty strings. "primary:" splits to ["primary",
                // ""], so split[1] exists and names the storage root. "primary:DCIM/a.mp4" gives
                // type "primary" and path "DCIM/a.mp4".
                final String[] split = docId.split(SEPARATOR_DOCUMENT_ID, -1);
                final String type = split[0];
                final String path = split[1];

                if (DOCUMENT_VOLUME_PRIMARY.equalsIgnoreCase(type)) {
                    file = new File(Environment.getExternalStorageDirectory(), path);
                }
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // For example, "video:42" gives type "video" and id "42". The id becomes the _ID
                // filter against the matching external media table.
                final String[] split = docId.split(SEPARATOR_DOCUMENT_ID);
                final String type = split[0];

                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                if (contentUri == null) {
                    return null;
                }

                String whereArgs = split[1];

                String path = getDataColumn(context, contentUri, whereArgs);
                if (path == null) {
                    return null;
                }

                file = new File(path);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {

            String path = getDataColumn(context, uri, null);
            if (path == null) {
                return null;
            }
            file = new File(path);
        }

        return file;
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return AUTHORITY_EXTERNAL_STORAGE_DOCUMENTS.equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return AUTHORITY_MEDIA_DOCUMENTS.equals(uri.getAuthority());
    }

}
