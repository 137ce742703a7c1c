/*
 * A directory node holding the content items of one category. Loading its cache fetches the
 * category's metadata list from the catalog's service, or reuses the list kept from an earlier
 * load, and onContentMetadataListResult rebuilds the children from it. Each rebuilt child array
 * starts with one synthetic "normal" item made from an empty ContentMetadata, followed by one
 * ItemContentNode per metadata entry, each pointing back to this node. Like CategoryDirectory it
 * starts URL-loaded, so ContentNode.loadCache can run at once.
 */
package com.zalnotra.android.videoproduction.tixel.dlc;

import com.zalnotra.android.videoproduction.tixel.dlc.data.ContentMetadata;
import com.microsoft.clarity.gn0.a;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

import java.util.List;

public class ContentDirectory extends DirectoryContentNode {
    final int channelCode;
    protected final int type;
    protected final long templateId;
    protected final long categoryId;
    protected final int version;
    private List<ContentMetadata> cacheList;
    protected ItemContentNode[] children;

    public ContentDirectory(DownloadableContentCatalog catalog, final int channelCode, long templateId, final int type, final int version, final long categoryId) {
        super(catalog, STATE_URL_LOADED);

        this.type = type;
        this.channelCode = channelCode;
        this.categoryId = categoryId;
        this.version = version;
        this.templateId = templateId;
        // The stable id is keyed on the category id as a decimal string, so category 2005 hashes
        // "2005". Template and version are not part of the id.
        this.stableId = DownloadableContentCatalog.getDirectoryRuntimeId(channelCode, type, "" + categoryId);
    }

    @Override
    public Disposable doLoadCache() {
        // The kept list is reused only when it has more than one entry. This path returns null, so
        // ContentNode records no pending job.
        if (cacheList != null && cacheList.size() > 1) {
            onContentMetadataListResult(cacheList, null);
            return null;
        } else {
            return catalog.getService().getContentMetadataList(templateId, type, categoryId)
                    .observeOn(a.c())
                    .subscribe(new BiConsumer<List<ContentMetadata>, Throwable>() {
                        @Override
                        public void accept(List<ContentMetadata> contentMetadataList, Throwable err) throws Exception {
                            onContentMetadataListResult(contentMetadataList, err);
                        }
                    });
        }
    }

    @Override
    public String getName() {
        String typeString;
        switch (this.type) {
            case 2:
                typeString = "Sticker";
                break;
            case 1:
                typeString = "Filter";
                break;
            default:
                typeString = "TYPE" + this.type;
                break;
        }

        return typeString + "[" + channelCode + "]";
    }

    private void onContentMetadataListResult(List<ContentMetadata> datas, Throwable err) {
        if (datas != null && datas.size() > 0) {
            this.cacheList = datas;

            // One extra slot holds the synthetic normal item. For example, 3 metadata entries give
            // 4 children, with the real items at indexes 1 to 3.
            ItemContentNode[] children = new ItemContentNode[datas.size() + 1];
            ContentMetadata data = new ContentMetadata();
            data.isNormal = true;

            ItemContentNode normalDataItem = new ItemContentNode(catalog, type, data);
            children[0] = normalDataItem;
            normalDataItem.isNormal = true;
            normalDataItem.parentNode = this;
            for (int i = 0; i < datas.size(); ++i) {
                ItemContentNode mChild = new ItemContentNode(catalog, type, datas.get(i));
                children[i + 1] = mChild;
                mChild.parentNode = this;
                // Each real item is marked URL-loaded but not cached, so its own loadCache can run
                // later. Each of these calls also notifies the catalog.
                mChild.onUrlLoadResult(true, false);
            }

            this.children = children;
        }

        // A non-null but empty list leaves any earlier children untouched, yet it still counts as
        // success and sets the cache bit.
        onCacheLoadResult(datas != null);
    }

    @Override
    public ContentNode getChild(int idx) {
        final ItemContentNode[] children = this.children;
        // An index at or beyond the end returns null, and so does any index while nothing has
        // loaded.
        if (children == null || children.length <= idx) {
            return null;
        }

        return children[idx];
    }

    @Override
    public int getChildCount() {
        final ItemContentNode[] children = this.children;
        if (children == null) {
            return 0;
        }

        return children.length;
    }
}
