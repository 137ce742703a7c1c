/*
 * Root node for one download channel's music categories. doLoadCache asks the service for that
 * channel's category list and builds one MusicDirectory child per category, linking each child
 * back through parentNode. The child count and child lookup both read that array, which stays null
 * until a load succeeds, so the node has zero children until then. A failed load is logged and
 * reported as a failed cache load.
 */
package com.zalnotra.android.videoproduction.tixel.dlc;

import android.util.Log;

import com.zalnotra.android.videoproduction.tixel.dlc.data.MusicCategory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

/**
 * 远程音乐的顶层类别（根目录）
 *
 * 用于显示音乐类别（比如流行、摇滚等）的列表，进入一个类别后，则需要显示MusicDirectory
 */
public class MusicCategoryDirectory extends DirectoryContentNode {

    private final static String TAG = "CategoryDirectory";

    private final int channelCode; //下载渠道
    private MusicDirectory[] categoryDirectories;

    public MusicCategoryDirectory(DownloadableContentCatalog catalog, int channelCode) {
        super(catalog, 0);
        this.channelCode = channelCode;
        // The id combines the channel, the music type code 7 and the fixed index 0.
        this.stableId = DownloadableContentCatalog.getCategoryDirectoryRuntimeId(channelCode, 7, 0);
    }

    @Override
    public Disposable doLoadCache() {
        return catalog.getService().getMusicCategoryList(channelCode)
                .subscribe(new BiConsumer<MusicCategory[], Throwable>() {
                    @Override
                    public void accept(MusicCategory[] categories, Throwable throwable) throws Exception {
                        onMusicCategoryListResult(categories, throwable);
                    }
                });
    }

    private void onMusicCategoryListResult(MusicCategory[] categories, Throwable error) {
        if (categories != null) {
            MusicDirectory[] directories = new MusicDirectory[categories.length];
            for (int i = 0; i < categories.length; i++) {
                // Each child shares this node's catalog and channel and takes its tag from its
                // category.
                directories[i] = new MusicDirectory(catalog, channelCode, categories[i]);
                directories[i].parentNode = this;
            }
            // The array is replaced as a whole, so a reload discards the previous child nodes.
            categoryDirectories = directories;
        } else {
            // Logs the error with an empty message.
            Log.e(TAG, "", error);
        }
        onCacheLoadResult(categories != null);
    }

    @Override
    public MusicDirectory getChild(int index) {
        // An index at or past the end returns null, as does any index before the first load
        // succeeds.
        return (categoryDirectories != null && index < categoryDirectories.length) ? categoryDirectories[index] : null;
    }

    @Override
    public int getChildCount() {
        return categoryDirectories != null ? categoryDirectories.length : 0;
    }

    @Override
    public String getName() {
        return "Music[" + channelCode + "]";
    }

}
