/*
 * Loads the images of one album through the support LoaderManager and turns each cursor row into a
 * MediaImage for the callback. loadImages starts loader 201 with a Bundle whose "ALBUM" parcelable
 * selects the bucket. onCreateLoader resolves that bucket and builds an ImageCursorLoader.
 * switchAlbum points the existing loader at another bucket and restarts it, unless the bucket is
 * unchanged, and release destroys the loader and clears the callback.
 */
package com.taobao.android.pissarro.album.loader;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.taobao.android.pissarro.album.entities.MediaAlbums;
import com.taobao.android.pissarro.album.entities.MediaImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImageCursorHelper implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final int loaderId = 201;

    public interface LoaderCallback {
        void onLoadFinished(List<MediaImage> images);

        void onLoaderReset();
    }

    public WeakReference<Activity> activityRef;
    public LoaderManager loaderManager;
    public LoaderCallback callback;
    /**
     * Bucket of the loader last built in onCreateLoader; switchAlbum compares against it.
     */
    public String currentBucketId;

    public ImageCursorHelper(FragmentActivity activity,
                             LoaderCallback callback) {
        this.activityRef = new WeakReference<Activity>(activity);
        this.callback = callback;
        loaderManager = activity.getSupportLoaderManager();
    }

    public void loadImages(Bundle args){
        loaderManager.initLoader(loaderId, args, this);
    }


    public void switchAlbum(Bundle args){
        String newBucketId = resolveBucketId(args);
        // A null or empty id skips the comparison, so the loader is restarted.
        if (!TextUtils.isEmpty(newBucketId) &&
                newBucketId.equalsIgnoreCase(currentBucketId)) {
            return;
        }
        // Needs loadImages to have run first; otherwise no loader with this id exists and
        // getLoader returns null.
        ImageCursorLoader cursorLoader = (ImageCursorLoader) loaderManager.getLoader(loaderId);
        cursorLoader.updateBucket(newBucketId);
        // restartLoader builds a fresh loader through onCreateLoader, which also updates
        // currentBucketId from args.
        loaderManager.restartLoader(loaderId, args, this);
    }

    public void release(){
        loaderManager.destroyLoader(loaderId);
        this.callback = null;
    }

    /**
     * Falls back to All_BUCKET_ID when the bundle is null or has no "ALBUM" entry; otherwise
     * returns the album's own id, which may itself be null.
     */
    public final String resolveBucketId(Bundle data) {
        String bucketId = MediaAlbums.All_BUCKET_ID;
        if (data == null) {
            return bucketId;
        }
        MediaAlbums album = data.getParcelable("ALBUM");
        if (album == null) {
            return bucketId;
        }
        bucketId = album.getBucketId();
        return bucketId;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        currentBucketId = resolveBucketId(args);
        return ImageCursorLoader.create(activityRef.get(), currentBucketId);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (activityRef.get() == null) return;
        if (cursor == null) return;

        List<MediaImage> images = new ArrayList<>();
        // Rewinds the cursor before reading, so all rows are collected even when it is
        // delivered again.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            images.add(MediaImage.valueOf(cursor));
        }
        // Requires a non-null callback; release sets it to null.
        callback.onLoadFinished(images);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (activityRef.get() == null) return;
        callback.onLoaderReset();
    }

}
