/*
 * A music track node whose id is built from type code 7 and the musicId. doLoadUrl fetches the
 * MusicDetail using the metadata's musicId and type, and reports whether the file at detail.url is
 * already cached. doLoadCache then downloads that single file into the catalog cache, sending
 * progress to progressPublisherSubject. Success of each step is reported through onUrlLoadResult
 * and onCacheLoadResult.
 */
package com.zalnotra.android.videoproduction.tixel.dlc;

import com.zalnotra.android.videoproduction.tixel.dlc.data.MusicDetail;
import com.zalnotra.android.videoproduction.tixel.dlc.data.MusicMetadata;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

import java.io.File;

public class ItemMusicNode extends ContentNode {
    private final MusicMetadata metadata;
    private MusicDetail detail;

    public ItemMusicNode(DownloadableContentCatalog catalog, MusicMetadata metadata) {
        super(catalog, 1);
        this.metadata = metadata;
        this.stableId = DownloadableContentCatalog.getItemRuntimeId(7, metadata.musicId);
    }

    private void onLoadMusicDetailResult(MusicDetail detail, Throwable error) {
        this.detail = detail;
        // Without a detail there is no URL to check, so the track counts as not cached.
        boolean isCached = detail != null ? catalog.isCached(7, metadata.musicId, detail.url) : false;
        onUrlLoadResult(this.detail != null, isCached);
    }

    @Override
    public Disposable doLoadCache() {
        // Reads detail.url, which is set only after doLoadUrl has delivered a result; if detail is
        // still null, this line throws NullPointerException.
        return catalog.addFileToCache(7, metadata.musicId, detail.url, progressPublisherSubject)
                .subscribe(new BiConsumer<File, Throwable>() {
                    @Override
                    public void accept(File file, Throwable throwable) throws Exception {
                        onAddToCacheResult(file, throwable);
                    }
                });
    }

    @Override
    public Disposable doLoadUrl() {
        return catalog.getService().getMusicDetail(metadata.musicId, metadata.type)
                .subscribe(new BiConsumer<MusicDetail, Throwable>() {
                    @Override
                    public void accept(MusicDetail musicDetail, Throwable throwable) throws Exception {
                        onLoadMusicDetailResult(musicDetail, throwable);
                    }
                });
    }

    /**
     * Only whether a path came back matters; the path itself and the error are dropped.
     */
    private void onAddToCacheResult(File path, Throwable error) {
        onCacheLoadResult(path != null);
    }

    @Override
    public String getName() {
        return metadata.name;
    }

    public String getPosterUrl() {
        return metadata.logo;
    }
}
