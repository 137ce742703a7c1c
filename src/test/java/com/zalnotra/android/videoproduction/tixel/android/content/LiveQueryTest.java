package com.zalnotra.android.videoproduction.tixel.android.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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

    @Test
    public void stopWhileTheScanRunsReadsNoMoreRowsOfTheClosedCursor() throws Exception {
        Robolectric.setupContentProvider(SlowVideos.class, MediaStore.AUTHORITY);
        LiveQuery<UserMedia> query = new LiveQuery<>(RuntimeEnvironment.getApplication());
        query.setQuery(Queries::listMediaStoreVideos);
        query.start();
        for (int i = 0; i < 200 && query.getList().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(SlowVideos.scanWaiting.await(5, TimeUnit.SECONDS));

        query.stop();

        assertFalse(SlowVideos.readAfterClose);
    }

    /** Holds the scan after its first row until the cursor is closed. */
    public static class SlowVideos extends Videos {
        static final CountDownLatch scanWaiting = new CountDownLatch(1);
        static final CountDownLatch closed = new CountDownLatch(1);
        static volatile boolean readAfterClose;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            final Thread caller = Thread.currentThread();
            MatrixCursor cursor = new MatrixCursor(projection) {
                @Override
                public int getCount() {
                    if (Thread.currentThread() != caller && getPosition() == 0) {
                        scanWaiting.countDown();
                        try {
                            closed.await(5, TimeUnit.SECONDS);
                        } catch (InterruptedException ignored) {
                        }
                    }
                    return super.getCount();
                }

                @Override
                public boolean onMove(int oldPosition, int newPosition) {
                    readAfterClose |= isClosed();
                    return super.onMove(oldPosition, newPosition);
                }

                @Override
                public void close() {
                    super.close();
                    closed.countDown();
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException ignored) {
                    }
                }
            };
            cursor.addRow(new Object[] {7L, 15000L});
            cursor.addRow(new Object[] {3L, 4000L});
            return cursor;
        }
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
