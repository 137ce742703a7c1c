package com.global.seller.center.foundation.plugin.module.photopicker;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

/** Queries the device images from MediaStore, newest first, and hands the cursor to the picker. */
public class PhotoPresenter extends com.microsoft.clarity.ol.b<IContracts.View> implements IContracts.Presenter, LoaderManager.LoaderCallbacks<Cursor> {
    public static final int LOADER_ID = 0;

    public Context context;
    public LoaderManager loaderManager;

    public PhotoPresenter(Context context, IContracts.View view, LoaderManager loaderManager) {
        this.context = context;
        this.loaderManager = loaderManager;
        a(view);
    }

    @Override
    public void loadPhotoList() {
        loaderManager.initLoader(LOADER_ID, null, this);
    }

    /** Like the image module's PhotoPresenter, the first commit's avatar upload does nothing. */
    @Override
    public void uploadAvatar(String path) {
    }

    @Override
    public void release() {
        loaderManager.destroyLoader(LOADER_ID);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        IContracts.View view = c();
        if (view != null) {
            view.showPhotoList(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }
}
