/*
 * Entry point to the downloadable-content tree. It owns the service and the cache, builds a root
 * directory holding fixed sticker and filter directories, and lets callers append channel
 * directories. Nodes call onNodeChanged after state and progress changes, and the catalog forwards
 * each call to one optional callback. The add and isCached methods pass through to the cache; the
 * archive variant also moves subscription onto the io scheduler. Static helpers pack node type,
 * codes and a key hash into the long stable ids that nodes use.
 */
package com.zalnotra.android.videoproduction.tixel.dlc;

import androidx.annotation.Nullable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.io.File;

public class DownloadableContentCatalog {

    /**
     * Each channel code is a single bit except CHANNEL_PINGJIA_2, whose 131 equals CHANNEL_TMALL |
     * CHANNEL_QIANNIU | CHANNEL_TAOBAO.
     */
    public static final int CHANNEL_TAOBAO = 1;
    public static final int CHANNEL_QIANNIU = 2;
    public static final int CHANNEL_TMALL = 1 << 7;

    public static final int CHANNEL_PINGJIA_2 = 131;

    public static final int CHANNEL_ZHIBO = 1 << 2;
    public static final int CHANNEL_PINGJIA = 1 << 6;
    public static final int CHANNEL_DUKE = 1 << 3;

    /**
     * The node type value is shifted into bit 60 and above of each runtime id.
     */
    static final int NODE_TYPE_ROOT = 0;
    static final int NODE_TYPE_CATEGORY = 1;
    static final int NODE_TYPE_DIRECTORY = 2;
    static final int NODE_TYPE_ITEM = 3;

    static final long ROOT_NODE_ID = 0L;

    private final DownloadableContentService service;
    private final DownloadableContentCache cache;
    private final RootDirectory rootDir;
    private DirectoryContentNode stickerDir;
    private DirectoryContentNode filterDir;
    private DirectoryContentNode coverDir;
    private Consumer<ContentNode> onNodeChangedCallback;

    public DownloadableContentCatalog(DownloadableContentService service, DownloadableContentCache cache) {
        this.service = service;
        this.cache = cache;

        this.rootDir = new RootDirectory(this);

        // Both fixed directories use channel -1 and template 2001. Stickers are type 2 in category
        // 2005, and filters are type 1 in category 2006.
        stickerDir = new ContentDirectory(this, -1, 2001L, 2, 2, 2005L);
        filterDir = new ContentDirectory(this, -1, 2001L, 1, 1, 2006L);

        this.rootDir.addChild(stickerDir);
        this.rootDir.addChild(filterDir);
    }

    public static long getCategoryDirectoryRuntimeId(int channelCode, int contentType, int contentVersion) {
        // contentVersion is not used, and the type goes in the bit-32 slot. For example, channel 5
        // and type 2 give (1<<60)+(5<<40)+(2<<32).
        return getNodeRuntimeId(NODE_TYPE_CATEGORY, channelCode, contentType, null);
    }

    public static long getDirectoryRuntimeId(int channelCode, int type, @Nullable String s) {
        return getNodeRuntimeId(NODE_TYPE_DIRECTORY, channelCode, type, s);
    }

    public static long getItemRuntimeId(int channelCode, String s) {
        // Items are keyed only on channelCode, placed at bit 32, plus the key's hash.
        return getNodeRuntimeId(NODE_TYPE_ITEM, 0L, channelCode, s);
    }

    // Packs the node type (bit 60), two codes (bits 40 and 32) and the key's hash into one id.
    private static final long getNodeRuntimeId(long itemType, long ct, long channelCode, @Nullable String s) {
        // The parts are added, not masked, so a negative hash or the -1 channel of the fixed
        // directories carries into the higher fields.
        long h = s != null ? s.hashCode() : 0L;
        return (itemType << 60) + (ct << 40) + (channelCode << 32) + h;
    }

    public void addStickerChannel(int... channels) {
        for (int channel : channels) {
            // Each channel appends a new sticker category directory with type 2 and version 2. A
            // repeated channel is appended again.
            CategoryDirectory directory = new CategoryDirectory(this, channel, 2, 2);
            this.rootDir.addChild(directory);
        }
    }

    public void addFilterChannel(int... channels) {
        for (int channel : channels) {
        }
    }

    public void addMusicChannel(int... channels) {
        for (int channel : channels) {
            MusicCategoryDirectory directory = new MusicCategoryDirectory(this, channel);
            this.rootDir.addChild(directory);
        }
    }

    public void onNodeChanged(ContentNode node) {
        if (onNodeChangedCallback != null) {
            try {
                // Callback exceptions are printed and swallowed, so the node change that triggered
                // them still completes.
                onNodeChangedCallback.accept(node);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Single<File> addArchiveToCache(int type, String id, String url) {
        // Passes a null progress subject.
        return addArchiveToCache(type, id, url, null);
    }

    public Single<File> addFileToCache(int type, String id, String url) {
        return addFileToCache(type, id, url, null);
    }

    public Single<File> addArchiveToCache(int type, String id, String url,PublishSubject<Integer> progress) {
        // subscribeOn makes the download and unzip start on the io scheduler.
        return cache.addArchiveToCache(type, id, url,progress)
                .subscribeOn(Schedulers.io());
    }

    public Single<File> addFileToCache(int type, String id, String url, PublishSubject<Integer> progress) {
        // Unlike the archive variant, no subscribeOn is added here.
        return cache.addFileToCache(type, id, url,progress);
    }

    public DownloadableContentCache getCache() {
        return cache;
    }

    public DirectoryContentNode getFilterDir() {
        return filterDir;
    }

    public DirectoryContentNode getCoverDir() {
        return coverDir;
    }

    public DirectoryContentNode getRootDirectory() {
        return rootDir;
    }

    public DownloadableContentService getService() {
        return service;
    }

    public DirectoryContentNode getStickerDir() {
        return stickerDir;
    }

    public boolean isCached(int type, String id, String url) {
        // Checks only that the resolved path exists, so a download still in progress counts as not
        // cached.
        final File cachedPath = this.cache.getCachedPath(type, id, url);
        return cachedPath != null;
    }

    public void setOnNodeChangedCallback(Consumer<ContentNode> onNodeChangedCallback) {
        this.onNodeChangedCallback = onNodeChangedCallback;
    }
}
