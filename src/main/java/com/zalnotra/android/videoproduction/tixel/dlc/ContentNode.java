/*
 * Base node of the downloadable-content tree, tracking load progress as a bit set. The metadata,
 * URL and cache bits are only ever added, and each change is reported through
 * catalog.onNodeChanged. loadUrl and loadCache are guards: they call the subclass hooks doLoadUrl
 * and doLoadCache only while no earlier job is stored. Subclasses finish by calling
 * onUrlLoadResult or onCacheLoadResult, which clear the job and set the bit on success. The cache
 * step requires the URL bit first.
 */
package com.zalnotra.android.videoproduction.tixel.dlc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class ContentNode {
    public static final int STATE_BIT_ERROR = 1 << 16;

    public static final int STATE_BIT_METADATA = 1 << 0;
    public static final int STATE_BIT_URL = 1 << 1;
    public static final int STATE_BIT_CACHE = 1 << 2;

    protected static final int STATE_INITIAL = 0;
    protected static final int STATE_METADATA_LOADED = STATE_INITIAL | STATE_BIT_METADATA;
    /**
     * The states are built from the bits: STATE_URL_LOADED is 3 (metadata and URL bits) and
     * STATE_READY is 7.
     */
    protected static final int STATE_URL_LOADED = STATE_METADATA_LOADED | STATE_BIT_URL;

    protected static final int STATE_READY = STATE_URL_LOADED | STATE_BIT_CACHE;

    private int progress = 0;
    protected long stableId;
    private Disposable loadUrlJob;
    private Disposable loadCacheJob;
    protected final DownloadableContentCatalog catalog;
    private int state;
    private boolean isSelected = false;
    ContentNode parentNode;

    protected PublishSubject<Integer> progressPublisherSubject;

    /**
     * The int parameter is the initial state bit set, such as STATE_URL_LOADED.
     */
    public ContentNode(DownloadableContentCatalog catalog, int type) {
        this.catalog = catalog;
        this.state = type;
    }

    public void loadCache() {
        if ((state & STATE_BIT_CACHE) != 0)
            return;

        // Without the URL bit nothing happens, so loadUrl must succeed first unless the node was
        // constructed with that bit.
        if ((state & STATE_BIT_URL) == 0) {
            return;
        }

        if (loadCacheJob != null)
            return;

        // A hook that returns null leaves no pending job, so a later call can start another load.
        this.loadCacheJob = doLoadCache();
    }

    public void loadUrl() {
        if ((state & STATE_BIT_URL) != 0)
            return;

        if (loadUrlJob != null)
            return;

        this.loadUrlJob = doLoadUrl();
    }

    public void onCacheLoadResult(boolean bSuccess) {
        this.loadCacheJob = null;

        if (bSuccess) {
            state |= STATE_BIT_CACHE;
        }

        catalog.onNodeChanged(this);
    }

    public void onUrlLoadResult(boolean bSuccess, boolean bCached) {
        this.loadUrlJob = null;
        if (bSuccess) {
            state |= STATE_BIT_URL;
            // With bCached, one result marks both the URL and the cache as ready.
            if (bCached) {
                state |= STATE_BIT_CACHE;
            }
        }

        catalog.onNodeChanged(this);
    }

    @NonNull
    public String getName() {
        return "";
    }

    public void setProgress(int p) {
        this.progress = p;

        catalog.onNodeChanged(this);
    }

    public int getProgress() {
        return progress;
    }

    public ContentNode getParentNode() {
        return parentNode;
    }

    public long getStableId() {
        return stableId;
    }

    public boolean hasCache() {
        return (state & STATE_BIT_CACHE) > 0;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Nullable
    public Disposable doLoadUrl() {
        return null;
    }

    @Nullable
    public Disposable doLoadCache() {
        return null;
    }
}
