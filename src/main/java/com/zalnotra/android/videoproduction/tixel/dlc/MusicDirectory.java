/*
 * Lists the tracks of one music category tag in one channel. doLoadCache fetches metadata for
 * channelCode and category.tag and wraps each entry in an ItemMusicNode whose parent is this
 * directory. It then starts each child's loadUrl immediately, so each track's detail and cached
 * state begin resolving as the list arrives. Children stay empty until a load succeeds.
 */
package com.zalnotra.android.videoproduction.tixel.dlc;

import com.zalnotra.android.videoproduction.tixel.dlc.data.MusicCategory;
import com.zalnotra.android.videoproduction.tixel.dlc.data.MusicMetadata;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

public class MusicDirectory extends DirectoryContentNode {

    final int channelCode;
    final MusicCategory category;
    private ItemMusicNode[] children;

    public MusicDirectory(DownloadableContentCatalog catalog, int channelCode, MusicCategory category) {
        super(catalog, 0);
        this.channelCode = channelCode;
        this.category = category;
        // The tag is turned into a string by concatenation; for example, tag 12 becomes "12".
        this.stableId = DownloadableContentCatalog.getDirectoryRuntimeId(channelCode, 7, category.tag + "");
    }

    @Override
    public Disposable doLoadCache() {
        return catalog.getService().getMusicMetadataList(channelCode, category.tag)
                .subscribe(new BiConsumer<MusicMetadata[], Throwable>() {
                    @Override
                    public void accept(MusicMetadata[] metadata, Throwable throwable) throws Exception {
                        onMusicMetadataListResult(metadata, throwable);
                    }
                });
    }

    private void onMusicMetadataListResult(MusicMetadata[] metadata, Throwable error) {
        if (metadata != null) {
            ItemMusicNode[] items = new ItemMusicNode[metadata.length];
            for (int i = 0; i < metadata.length; i++) {
                items[i] = new ItemMusicNode(catalog, metadata[i]);
                items[i].parentNode = this;
                // Starts the URL step that ItemMusicNode.doLoadCache depends on, since that method
                // reads detail.url.
                items[i].loadUrl();
            }
            this.children = items;
        }
        // On failure, the error is ignored and any children from an earlier load are kept.
        onCacheLoadResult(metadata != null);
    }

    @Override
    public ContentNode getChild(int index) {
        // Returns null for an index at or past the end, or when no list has loaded yet.
        return (children != null && children.length > index) ? children[index] : null;
    }

    @Override
    public int getChildCount() {
        return children != null ? children.length : 0;
    }

    @Override
    public String getName() {
        return category.name;
    }

}
