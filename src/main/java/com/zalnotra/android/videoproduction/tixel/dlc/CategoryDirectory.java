/*
 * Represents one channel's category list as a directory node. Loading its cache asks the catalog's
 * service for this channel, type and version. onCategoryListResult then turns each returned
 * category into a child ContentDirectory that points back to this node. The node starts in the
 * URL-loaded state, so ContentNode.loadCache can fetch the list with no URL step. The child array
 * stays null, and the directory reads as empty, until a load succeeds.
 */
package com.zalnotra.android.videoproduction.tixel.dlc;

import android.util.Log;

import com.zalnotra.android.videoproduction.tixel.dlc.data.ContentCategory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

public class CategoryDirectory extends DirectoryContentNode {
    private final int channelCode;
    private final int contentType;
    private final int contentVersion;

    private ContentDirectory[] categoryDirectories;

    public CategoryDirectory(DownloadableContentCatalog catalog, int channelCode, int contentType, int contentVersion) {
        super(catalog, STATE_URL_LOADED);

        this.channelCode = channelCode;
        this.contentType = contentType;
        this.contentVersion = contentVersion;

        // The id is built from the channel code and content type only, so two instances that
        // differ only in contentVersion share an id.
        this.stableId = DownloadableContentCatalog.getCategoryDirectoryRuntimeId(channelCode, contentType, contentVersion);
    }

    @Override
    public Disposable doLoadCache() {
        // Both success and failure go to onCategoryListResult. ContentNode keeps the returned
        // Disposable as its pending-job marker.
        return catalog
                .getService()
                .getCategoryList(channelCode, this.contentType, this.contentVersion)
                .subscribe(new BiConsumer<ContentCategory[], Throwable>() {
                    @Override
                    public void accept(ContentCategory[] contentCategories, Throwable err) throws Exception {
                        onCategoryListResult(contentCategories, err);
                    }
                });
    }

    @Override
    public String getName() {
        // Type 2 prints as "Sticker" and any other type as its number. For example, type 2 on
        // channel 5 gives "Sticker[5]" and type 3 gives "3[5]".
        String typeString = contentType != 2 ? "" + contentType : "Sticker";
        return typeString + "[" + channelCode + "]";
    }

    private void onCategoryListResult(ContentCategory[] datas, Throwable err) {
        if (datas != null) {
            ContentDirectory[] children = new ContentDirectory[datas.length];

            for (int i = 0; i < datas.length; i++) {
                // Template 2001, the one the catalog's own sticker and filter directories use.
                children[i] = new ContentDirectory(catalog, channelCode, 2001L, contentType, contentVersion, datas[i].id);
                children[i].parentNode = this;
            }

            this.categoryDirectories = children;
        } else {
            Log.d(TAG, "", err);
        }

        // Any list that arrives, even an empty one, counts as success: it sets the cache bit and
        // notifies the catalog. A null list reports failure.
        onCacheLoadResult(datas != null);
    }

    @Override
    public ContentDirectory getChild(int idx) {
        // The field is read once so the null check and the indexing use the same array.
        final ContentDirectory[] categoryDirectories = this.categoryDirectories;
        if (categoryDirectories == null || idx >= categoryDirectories.length) {
            return null;
        }

        return categoryDirectories[idx];
    }

    @Override
    public int getChildCount() {
        final ContentDirectory[] categoryDirectories = this.categoryDirectories;
        if (categoryDirectories == null) {
            return 0;
        }

        return categoryDirectories.length;
    }

    private static final String TAG = "CategoryDirectory";
}
