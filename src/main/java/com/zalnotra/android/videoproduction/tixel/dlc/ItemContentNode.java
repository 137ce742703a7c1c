/*
 * Represents one downloadable item in the catalog tree, identified by a type and the metadata's
 * tid. Loading has two overridden steps: doLoadUrl fetches the ContentDetail and reports whether
 * the item is already cached, and doLoadCache downloads the archive at the metadata's resourceUrl
 * into the catalog cache and keeps the resulting file path. Progress values pushed into
 * progressPublisherSubject are forwarded to setProgress on the a.c() scheduler until the download
 * result arrives. For type 2, the node also sends analytics clicks when a download starts and when
 * it fails.
 */
package com.zalnotra.android.videoproduction.tixel.dlc;

import com.alibaba.fastjson.JSON;
import com.zalnotra.android.videoproduction.tixel.dlc.data.ContentDetail;
import com.zalnotra.android.videoproduction.tixel.dlc.data.ContentMetadata;
import com.zalnotra.android.videoproduction.utils.SpmUtils;
import com.microsoft.clarity.gn0.a;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.HashMap;

/**
 *
 * 表示可下载内容中具体某个项
 *
 */
public class ItemContentNode extends ContentNode {
    protected final ContentMetadata metadata;
    protected final int type;
    public boolean isNormal;
    private ContentDetail detail;
    protected Disposable disposable; //记录progress的监听对象
    private File localPath;

    /**
     * stableId depends only on type and tid, so nodes built for the same item get the same id.
     */
    public ItemContentNode(DownloadableContentCatalog catalog, int type, ContentMetadata metadata) {
        super(catalog, 1);
        this.metadata = metadata;
        this.type = type;
        this.stableId = DownloadableContentCatalog.getItemRuntimeId(type, metadata.tid);
        //创建进行中的监听对象
        this.progressPublisherSubject = PublishSubject.create();
        // This subscription is made once, in the constructor, and is disposed when the first
        // download result arrives, so a second doLoadCache on the same node does not forward
        // progress.
        this.disposable = progressPublisherSubject.observeOn(a.c()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                setProgress(integer);
            }
        });
    }

    private void onAddToCacheResult(File path, Throwable throwable) {
        this.localPath = path;
        onCacheLoadResult(path != null);
    }

    private void onContentDetailResult(ContentDetail detail, Throwable throwable) {
        this.detail = detail;
        // Detail is checked for null first; the cache check uses detail.downloadUrl, while
        // doLoadCache downloads from metadata.resourceUrl.
        boolean isCached = (detail != null) && catalog.isCached(type, metadata.tid, detail.downloadUrl);
        onUrlLoadResult(detail != null, isCached);
    }

    @Override
    public Disposable doLoadCache() {
        // Serializing the metadata to JSON and parsing it back yields a plain map of its fields,
        // which serves as the analytics parameters.
        HashMap targetMap = JSON.parseObject(JSON.toJSONString(metadata), HashMap.class);
        if(this.type == 2) {
            SpmUtils.sendClick("sv_video_sticker_page", "sticker_download" ,targetMap);
        }
        return catalog.addArchiveToCache(type, metadata.tid, metadata.resourceUrl,
                progressPublisherSubject)
                .observeOn(a.c())
                .subscribe(new BiConsumer<File, Throwable>() {
                    @Override
                    public void accept(File file, Throwable throwable) throws Exception {
                        if(throwable != null && type == 2){
                            HashMap map = JSON.parseObject(JSON.toJSONString(metadata), HashMap.class);
                            if(type == 2) {
                                // The failure message is added under "error" next to the metadata
                                // fields.
                                map.put("error", throwable.getMessage());
                                SpmUtils.sendClick("sv_video_sticker_page", "download_error" ,map);
                            }
                        }
                        // Stopping the progress forwarding here means that late progress values
                        // cannot overwrite the final state.
                        if(null!=disposable && !disposable.isDisposed()){
                            disposable.dispose();
                        }
                        // A null file marks the download as failed; the throwable itself is not
                        // kept.
                        onAddToCacheResult(file, throwable);
                    }
                });
    }

    @Override
    public Disposable doLoadUrl() {
        return catalog.getService().getContentDetail(metadata.tid)
                .subscribe(new BiConsumer<ContentDetail, Throwable>() {
                    @Override
                    public void accept(ContentDetail contentDetail, Throwable throwable) throws Exception {
                        onContentDetailResult(contentDetail, throwable);
                    }
                });
    }

    @Override
    public boolean hasCache() {
        // Normal items count as cached without a file lookup, and localPath is left unchanged.
        if (metadata.isNormal) {
            return true;
        }
        // A successful lookup also refreshes localPath, so getLocalPath is valid after this
        // returns true.
        localPath = catalog.getCache().getCachedPath(type, metadata.tid, metadata.resourceUrl);
        return localPath != null;
    }

    public File getLocalPath() {
        return localPath;
    }

    public ContentMetadata getMetadata() {
        return metadata;
    }

    @Override
    public String getName() {
        return metadata.name;
    }

    public String getPosterUrl() {
        return metadata.logoUrl;
    }

    public String getTid() {
        return metadata.tid;
    }

    public int getType() {
        return type;
    }
}
