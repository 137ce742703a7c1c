/*
 * Bridges the support LoaderManager to a simple callback for album cursors. loadAlbums stores the
 * callback and starts loader 1, onCreateLoader builds an AlbumCursorLoader, and results and resets
 * are forwarded to the callback. release destroys the loader and drops the callback.
 */
package com.taobao.android.pissarro.album.loader;

import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

public class AlbumLoaderHelper implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final int loaderId = 1;

    public interface LoaderCallback {
        void onLoadFinished(Cursor data);

        void onLoaderReset();
    }

    /**
     * Held weakly so a pending load does not keep the activity alive; results are dropped once the
     * activity is collected.
     */
    public WeakReference<FragmentActivity> activityRef;
    public LoaderManager loaderManager;
    public LoaderCallback callback;


    public AlbumLoaderHelper(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
        loaderManager = activity.getSupportLoaderManager();
    }

    public void loadAlbums(LoaderCallback callback) {
        this.callback = callback;
        // initLoader reuses an existing loader with this id, so a second call hands back the
        // existing loader's data instead of building a new loader.
        loaderManager.initLoader(loaderId, null, this);
    }

    public void release() {
        loaderManager.destroyLoader(loaderId);
        this.callback = null;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new AlbumCursorLoader(activityRef.get());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (activityRef.get() == null) {
            return;
        }
        // Requires the callback set by loadAlbums; release sets it to null.
        callback.onLoadFinished(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (activityRef.get() == null) {
            return;
        }
        callback.onLoaderReset();
    }


}
