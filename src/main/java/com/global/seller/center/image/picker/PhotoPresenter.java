/*
 * Loads device images, or videos when isVideo is set, through a MediaStore cursor loader and
 * groups them by folder for a picker view. loadPhotoList starts loader 101, and onLoadFinished
 * hands each new cursor to a PhotoGroupTask. That task walks the cursor off the main thread and
 * publishes folder-to-list maps in batches of 100, flagging the first batch. When the walk ends,
 * the view is told loading finished and counters record the elapsed time and item count.
 * cancelLoading destroys the loader and cancels the running task.
 */
package com.global.seller.center.image.picker;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pair;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.alibaba.mtl.appmonitor.AppMonitor;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhotoPresenter extends com.microsoft.clarity.ol.b<IContracts.View> implements IContracts.Presenter, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Holds the presenter through a SoftReference so a running walk does not keep it reachable;
     * progress and completion are dropped if it is gone or the task was cancelled. useFilePath
     * true publishes raw DATA paths and false publishes image content URIs built from _ID; the
     * presenter passes isVideo here.
     */
    public static class PhotoGroupTask extends AsyncTask<Pair<Loader<Cursor>, Cursor>, Pair<Boolean, Map<String, List<String>>>, Cursor> {

        public SoftReference<PhotoPresenter> presenterRef;
        public boolean useFilePath;
        /**
         * Running total of published entries, updated on the main thread in onProgressUpdate and
         * reported at finish.
         */
        public int totalCount;

        public PhotoGroupTask(PhotoPresenter presenter, boolean useFilePath) {
            this.presenterRef = new SoftReference<>(presenter);
            this.useFilePath = useFilePath;
        }

        @Override
        public Cursor doInBackground(Pair<Loader<Cursor>, Cursor>... pairs) {
            Cursor cursor = pairs[0].second;
            // A cancelled task or a null, closed or empty cursor still publishes an empty map
            // flagged as first, then ends with null, so onPostExecute reports a count of 0.
            if (isCancelled() || !moveFirstSafely(cursor)) {
                publishProgress(new Pair<>(true, new ArrayMap<String, List<String>>()));
                return null;
            }

            SimpleArrayMap<String, List<String>> items = new ArrayMap<>();
            // count is the number of entries added since the last publish; batch is the publish
            // size.
            int count = 0, batch = 100;
            boolean isFirstBatch = true;
            do {
                try {
                    // getColumnIndexOrThrow throws a RuntimeException when a column is missing;
                    // the catch stops the walk but keeps entries already gathered for the final
                    // publish.
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    String photo = path;
                    if (!useFilePath) {
                        long photoId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photoId);
                        photo = uri.toString();
                    }

                    String folder;
                    // On Q and later the folder comes from BUCKET_DISPLAY_NAME and the row is
                    // skipped unless its DATA file exists. Earlier versions use the parent
                    // directory name, which is null for missing files. In this do-while, continue
                    // jumps to the loop condition, so the cursor still advances.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        folder = cursor.getString(cursor.getColumnIndexOrThrow(
                                MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                        if (!isValidFile(path) || TextUtils.isEmpty(folder)) {
                            continue;
                        }
                    } else {
                        folder = getParentFolderName(path);
                        if (TextUtils.isEmpty(folder)) {
                            continue;
                        }
                    }

                    List<String> list = items.get(folder);
                    if (list == null) {
                        list = new ArrayList<>();
                        items.put(folder, list);
                    }
                    list.add(photo);

                    // Each full batch is published as a copy because items is cleared and reused.
                    // 250 rows give batches of 100 (first), 100, then 50 after the loop.
                    if (++count >= batch) {
                        publishProgress(new Pair<>(isFirstBatch, new ArrayMap<>(items)));
                        items.clear();

                        count = 0;
                        isFirstBatch = false;
                    }
                } catch (RuntimeException e) {
                    break;
                }
            } while (!isCancelled() && moveNextSafely(cursor));
            // Publishes the leftover partial batch; it is still flagged as first when fewer than
            // 100 entries were found.
            if (count > 0 || !items.isEmpty()) {
                publishProgress(new Pair<>(isFirstBatch, new ArrayMap<>(items)));
                items.clear();
            }

            // The cursor is returned but not closed here.
            return cursor;
        }

        @Override
        public void onProgressUpdate(Pair<Boolean, Map<String, List<String>>>... values) {
            PhotoPresenter presenter = presenterRef.get();
            if (presenter == null || isCancelled()) {
                return;
            }

            Pair<Boolean, Map<String, List<String>>> pair = values[0];
            postPhotoList(presenter, pair.first, pair.second);
            totalCount += countPhotoItems(pair.second);
        }

        @Override
        public void onPostExecute(Cursor cursor) {
            PhotoPresenter presenter = presenterRef.get();
            if (presenter == null || isCancelled()) {
                return;
            }

            callNotifyLoadFinish(presenter);
            reportLoadFinish(presenter, totalCount);
        }

        /**
         * Null, closed or throwing cursors all count as having no row, which ends or skips the
         * walk.
         */
        public static boolean moveFirstSafely(Cursor cursor) {
            try {
                return cursor != null && !cursor.isClosed() && cursor.moveToFirst();
            } catch (RuntimeException e) {
                return false;
            }
        }

        public static boolean moveNextSafely(Cursor cursor) {
            try {
                return cursor != null && !cursor.isClosed() && cursor.moveToNext();
            } catch (RuntimeException e) {
                return false;
            }
        }
    }

    public Context context;
    public IContracts.View view;

    public LoaderManager loaderManager;
    public PhotoGroupTask loadTask;
    /**
     * Cursor last handed to a task; isCursorValid rejects it if it is delivered again, so grouping
     * does not restart for the same data.
     */
    public Cursor cursor;
    public boolean isVideo;
    /**
     * elapsedRealtime at loadPhotoList, used to compute the load-finish duration.
     */
    public long loadStartTime;

    public PhotoPresenter(Context context, IContracts.View view, boolean isVideo, LoaderManager loaderManager) {
        this.view = view;
        this.context = context;
        this.isVideo = isVideo;
        this.loaderManager = loaderManager;
    }

    /**
     * These static wrappers give the static nested task access to presenter methods and helpers.
     */
    public static boolean isValidFile(String path) {
        return fileExists(path);
    }

    public static String getParentFolderName(String path) {
        return parentFolderName(path);
    }

    public static void postPhotoList(PhotoPresenter presenter, boolean replace, Map<String, List<String>> items) {
        presenter.notifyPhotoList(replace, items);
    }

    public static int countPhotoItems(Map<String, List<String>> items) {
        return countItems(items);
    }

    public static void callNotifyLoadFinish(PhotoPresenter presenter) {
        presenter.notifyLoadFinish();
    }

    public static void reportLoadFinish(PhotoPresenter presenter, long count) {
        presenter.commitLoadFinish(count);
    }

    public final void notifyPhotoList(boolean replace, Map<String, List<String>> items) {
        if (view != null) {
            view.showPhotoList(replace, items);
        }
    }

    public final void notifyLoadFinish() {
        if (view != null) {
            view.loadPhotoFinish();
        }
    }

    /**
     * The dimension string carries elapsed ms and the item count, for example
     * "time:420;count:250".
     */
    public final void commitLoadFinish(long count) {
        String module = "photo_picker";
        String monitorPoint = "load_finish";
        String dimensionValues = String.format("time:%d;count:%d",
                SystemClock.elapsedRealtime() - loadStartTime, count);
        double value = 1.0;
        AppMonitor.Counter.commit(module, monitorPoint, dimensionValues, value);
    }

    @Override
    public void loadPhotoList() {
        loadStartTime = SystemClock.elapsedRealtime();
        // Loader id 101 is also the one cancelLoading destroys; initLoader reuses an existing
        // loader with that id.
        loaderManager.initLoader(101, null, this);

        String module = "photo_picker";
        String monitorPoint = "load_start";
        double value = 1.0;
        AppMonitor.Counter.commit(module, monitorPoint, value);
    }

    /**
     * Stopping the loader prevents new cursors; cancel(true) makes the task's isCancelled checks
     * end the walk and drop further updates.
     */
    public void cancelLoading() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(101);
        }

        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void uploadAvatar(String path) {

    }

    /**
     * Only an Activity context that is neither finishing nor destroyed counts as alive.
     */
    public final boolean isContextAlive() {
        return context instanceof Activity
                && !((Activity) context).isFinishing()
                && !((Activity) context).isDestroyed();
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // BUCKET_DISPLAY_NAME is projected only on Q and later, matching the only branch where the
        // task reads it.
        String[] projection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED};
        } else {
            projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_MODIFIED};
        }

        // The URI follows isVideo, and rows are sorted newest-modified first, so batches publish
        // in that order.
        Uri uri = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return new CursorLoader(context, uri, projection, null, null,
                MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // Results are ignored once the activity is gone, or when the cursor is null, closed or the
        // same as the last one.
        if (!isContextAlive() || !isCursorValid(data)) {
            return;
        }

        // Any earlier task is cancelled before the new cursor is taken, so only the newest walk
        // publishes to the view.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        cursor = data;
        loadTask = new PhotoGroupTask(this, isVideo);
        loadTask.execute(new Pair<>(loader, data));
    }

    public final boolean isCursorValid(Cursor cursor) {
        return cursor != null && !cursor.isClosed() && cursor != this.cursor;
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    /**
     * Sums the list sizes across folders: {"A": 3 items, "B": 2 items} gives 5; a null or empty
     * map gives 0.
     */
    public static int countItems(Map<String, List<String>> items) {
        int count = 0;
        if (null != items && !items.isEmpty()) {
            for (List<String> item : items.values()) {
                count += item.size();
            }
        }
        return count;
    }

    /**
     * Returns the name of an existing file's parent directory, for example
     * "/sdcard/DCIM/Camera/x.jpg" gives "Camera"; an empty path, a missing file or a file with no
     * parent gives null.
     */
    public static String parentFolderName(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                file = file.getParentFile();
                if (file != null) {
                    return file.getName();
                }
            }
        }
        return null;
    }

    /**
     * Empty or null paths count as missing without touching the file system.
     */
    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

}
