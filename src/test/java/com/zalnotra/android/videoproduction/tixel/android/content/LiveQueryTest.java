package com.zalnotra.android.videoproduction.tixel.android.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Listing the user's videos to import, as the gallery's live query does. */
@RunWith(RobolectricTestRunner.class)
public class LiveQueryTest {

    @Test
    public void listsTheMediaStoreVideosWithTheirDurations() throws Exception {
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        LiveQuery<UserMedia> query = new LiveQuery<>(RuntimeEnvironment.getApplication());
        query.setQuery(Queries::listMediaStoreVideos);
        query.start();
        for (int i = 0; i < 200 && query.getList().size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, query.getList().size());
        assertEquals(7, query.getList().get(0).id);
        assertEquals(15000, query.getList().get(0).duration);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, query.getList().get(1).baseUri);
        query.stop();
    }

    public static class Videos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {7L, 15000L});
            cursor.addRow(new Object[] {3L, 4000L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
