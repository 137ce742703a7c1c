/*
 * Scans the device's external image store through a loader-managed cursor, newest first, and
 * groups each image's content URI under the name of the folder holding its file. loadPhotoList
 * starts the loader; when a cursor arrives, onLoadFinished hands it with its loader to a
 * background task, which walks the rows and sends batches of grouped URIs to the view through
 * showPhotos, then calls finishLoading. The first batch is flagged true and later ones false, so
 * the view can tell a new list from an append. The task holds the presenter through a
 * SoftReference and rechecks hasStoragePermission before each step. releaseLoader destroys the
 * loader.
 */
package com.global.seller.center.image.picker;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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

import com.global.seller.center.image.api.PlPhotoPicker;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlPhotoPresenter extends com.microsoft.clarity.ol.b<IContracts.View> implements IContracts.Presenter,
        LoaderManager.LoaderCallbacks<Cursor> {

    private IContracts.View view;
    private Context context;
    private LoaderManager loaderManager;
    /**
     * The same id is used to start and to destroy the loader, so both calls act on one loader.
     */
    private static final int LOADER_ID = 101;
    /**
     * Counts kept images per batch: 250 valid images arrive as batches of 100, 100 and 50.
     */
    private static final int PAGE_SIZE = 100;
    private static final String[] PROJECTION = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
    /**
     * Newest first, so the first batch holds the most recent images.
     */
    private static final String SORT_ORDER = MediaStore.Images.Media.DATE_ADDED + " DESC";
    PlPhotoPicker picker;
    public void setPicker(PlPhotoPicker photoPicker){
        picker = photoPicker;
    }

    public PlPhotoPresenter(Context context, IContracts.View view, LoaderManager loaderManager) {
        this.context = context;
        this.view = view;
        this.loaderManager = loaderManager;
    }

    @Override
    public void loadPhotoList() {
        // initLoader reuses a loader that already has this id, so repeated calls do not start a
        // second query.
        loaderManager.initLoader(LOADER_ID, null, this);
    }

    private void showPhotos(boolean isFirstLoading, Map<String, List<String>> map) {
        if (view != null) {
            view.showPhotoList(isFirstLoading, map);
        }
    }

    /**
     * Only the loader is destroyed; a task already running keeps its reference to the presenter.
     */
    public void releaseLoader() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(LOADER_ID);
        }
    }

    /**
     * Returns null for an empty path or a file that no longer exists, and the scan skips that row.
     */
    private String parentFolderName(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                File parent = file.getParentFile();
                return parent != null ? parent.getName() : null;
            }
        }
        return null;
    }

    /**
     * A row is kept only when parentFolderName and this check both find the file on disk.
     */
    private boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    private void finishLoading() {
        if (view != null) {
            view.loadPhotoFinish();
        }
    }

    private boolean hasStoragePermission() {
        return com.microsoft.clarity.zd0.b.a(context);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // No selection, so every row of the external image table is read, in SORT_ORDER.
        return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null,
                SORT_ORDER);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // A null or closed cursor, or a false hasStoragePermission result, starts no task, so the
        // view gets no batch and no finish call.
        if (data != null && !data.isClosed() && hasStoragePermission()) {
            // Each delivered cursor gets a new single-thread executor; shutdown after submitting
            // lets the queued task run to the end and then frees the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            new LoadPhotosTask(this).executeOnExecutor(executor,
                    new Pair<Loader<Cursor>, Cursor>(loader, data));
            executor.shutdown();
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // no-op
    }

    @Override
    public void uploadAvatar(String s) {
        // no-op
    }

    private static class LoadPhotosTask extends AsyncTask<Pair<Loader<Cursor>, Cursor>, Pair<Boolean,
            Map<String, List<String>>>, Cursor> {

        private SoftReference<PlPhotoPresenter> presenterWeakReference;

        public LoadPhotosTask(PlPhotoPresenter presenter) {
            this.presenterWeakReference = new SoftReference<>(presenter);
        }

        private static boolean isPresenterReady(PlPhotoPresenter plPhotoPresenter) {
            return plPhotoPresenter != null && plPhotoPresenter.hasStoragePermission();
        }

        /**
         * A null, closed or throwing cursor gives false, which sends doInBackground to its
         * empty-result branch.
         */
        private static boolean moveToFirstSafely(Cursor cursor) {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    return cursor.moveToFirst();
                } catch (RuntimeException e) {
                    return false;
                }
            }
            return false;
        }

        /**
         * False here ends the scan loop, as does a failing readiness check.
         */
        private static boolean moveToNextSafely(Cursor cursor) {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    return cursor.moveToNext();
                } catch (RuntimeException e) {
                    return false;
                }
            }
            return false;
        }

        @Override
        protected Cursor doInBackground(Pair<Loader<Cursor>, Cursor>... loaders) {
            PlPhotoPresenter presenter = this.presenterWeakReference.get();

            // Returning early publishes nothing, and onPostExecute then skips finishLoading, since
            // readiness fails again there.
            if (!isPresenterReady(presenter)) return null;

            Loader<Cursor> loader = loaders[0].first;
            Cursor cursor = loaders[0].second;

            if (loader != null && moveToFirstSafely(cursor)) {

                boolean isFirstLoadingData = true;
                int pageDataSize = 0;
                // Keyed by folder name and cleared after each batch, so one folder can appear in
                // several batches.
                SimpleArrayMap<String, List<String>> map = new ArrayMap<>();

                do {
                    Uri uri = null;
                    String imagePath = null;
                    String folderName = null;
                    try {
                        // getColumnIndex returns -1 for a missing column, which makes the read
                        // throw and ends the scan through the catch.
                        long imageId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                        uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                        imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        folderName = presenter.parentFolderName(imagePath);
                    } catch (Exception e) {
                        // an unreadable row leaves the values null and ends the scan below
                    }

                    // the scan stops at the first row without a uri or path
                    if (uri == null || imagePath == null) {
                        break;
                    }

                    // A row whose file is missing has a null folder name and is skipped, but the
                    // scan goes on to the next row.
                    if (!TextUtils.isEmpty(folderName) && presenter.fileExists(imagePath)) {

                        List<String> pathList = map.get(folderName);
                        if (pathList == null) {
                            pathList = new ArrayList<>();
                            pathList.add(uri.toString());
                            map.put(folderName, pathList);
                        } else {
                            pathList.add(uri.toString());
                        }
                        pageDataSize++;

                        // At the 100th kept row the batch is sent, the counters reset, and the
                        // first-load flag turns false for every later batch.
                        if (pageDataSize >= PAGE_SIZE) {
                            // A copy is sent because the map is cleared right after, while the
                            // view receives the batch later on the main thread.
                            publishProgress(new Pair<Boolean, Map<String, List<String>>>(isFirstLoadingData,
                                    new ArrayMap<>(map)));
                            map.clear();
                            pageDataSize = 0;
                            isFirstLoadingData = false;
                        }
                    }
                } while (moveToNextSafely(cursor) && isPresenterReady(presenter));

                // Sends the last partial batch; if fewer than 100 images were kept in total, this
                // is the only batch and still carries true.
                if (pageDataSize > 0 || !map.isEmpty()) {
                    publishProgress(new Pair<Boolean, Map<String, List<String>>>(isFirstLoadingData,
                            new ArrayMap<>(map)));
                    map.clear();
                }

                // The cursor returned here reaches onPostExecute, which does not use it.
                return cursor;
            } else {
                // An empty or unreadable cursor still sends one empty first batch, so the view can
                // show an empty list.
                publishProgress(new Pair<Boolean, Map<String, List<String>>>(Boolean.TRUE,
                        new ArrayMap<String, List<String>>()));
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Pair<Boolean, Map<String, List<String>>>... values) {
            PlPhotoPresenter plPhotoPresenter = presenterWeakReference.get();
            if (isPresenterReady(plPhotoPresenter)) {
                if (values != null) {
                    // Only the first value is read, since each publishProgress call passes one
                    // pair.
                    plPhotoPresenter.showPhotos(values[0].first, values[0].second);
                }
            }
        }

        @Override
        protected void onPostExecute(Cursor cursor) {
            PlPhotoPresenter plPhotoPresenter = presenterWeakReference.get();
            // Signals the end after the batches published during the scan have been handed over,
            // only while the presenter is still held and ready.
            if (isPresenterReady(plPhotoPresenter)) {
                plPhotoPresenter.finishLoading();
            }
        }
    }
}
