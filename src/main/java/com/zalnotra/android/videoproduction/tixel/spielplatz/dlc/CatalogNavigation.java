/*
 * Tracks which directory of a downloadable content catalog is being browsed and exposes its
 * children to adapters by position. The catalog's node-changed callback, set in the constructor,
 * drives refreshes: a change to the current directory signals the whole child list, while a change
 * to one of its direct children signals only that position. load enters a directory or loads a
 * leaf node's cache, and back climbs to the parent, stopping where there is none.
 */
package com.zalnotra.android.videoproduction.tixel.spielplatz.dlc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableList;

import com.zalnotra.android.videoproduction.tixel.android.databinding.DelegateObservableList;
import com.zalnotra.android.videoproduction.tixel.dlc.ContentNode;
import com.zalnotra.android.videoproduction.tixel.dlc.DirectoryContentNode;
import com.zalnotra.android.videoproduction.tixel.dlc.DownloadableContentCatalog;

import io.reactivex.functions.Consumer;

public class CatalogNavigation extends BaseObservable {

    private final DownloadableContentCatalog catalog;
    // we currently just show only one directory at a time. so this field is enough
    private DirectoryContentNode currentDir;

    /**
     * Serves as the change signal that adapters listen on; the children themselves are read from
     * currentDir.
     */
    private final DelegateObservableList<ContentNode> childListObservable = new DelegateObservableList<>();
    private final ObservableList<ContentNode> currentList = new DelegateObservableList<>();

    public CatalogNavigation(DownloadableContentCatalog catalog) {
        this.catalog = catalog;

        catalog.setOnNodeChangedCallback(new Consumer<ContentNode>() {
            @Override
            public void accept(ContentNode item) throws Exception {
                onNodeChanged(item);
            }
        });

        currentDir = catalog.getRootDirectory();
    }

    /**
     * Matches by identity with a linear scan over currentDir's children, and returns -1 when the
     * node is not among them.
     */
    private int getChildIndex(ContentNode node) {
        for (int i = 0, end = currentDir.getChildCount(); i < end; ++i) {
            if (currentDir.getChild(i) == node) {
                return i;
            }
        }
        return -1;
    }

    private void onNodeChanged(ContentNode node) {
        if (currentDir == node) {
            notifyCurrentDirectoryChanged();
        } else if (node.getParentNode() == currentDir) {
            int childIndex = getChildIndex(node);

            // A negative index means the node names currentDir as its parent but is not in its
            // child list, so no position is signalled.
            if (childIndex >= 0) {
                childListObservable.notifyChanged(childIndex);
            }
        }
    }

    private void setCurrentDirectory(DirectoryContentNode dir) {
        currentDir = dir;
        notifyCurrentDirectoryChanged();
        // Bound views read the current directory again; no generated id names that property alone.
        notifyChange();
    }

    public void back() {
        // A null parent leaves the current directory unchanged; any other parent is cast to a
        // directory.
        DirectoryContentNode parentNode = (DirectoryContentNode) currentDir.getParentNode();

        if (parentNode == null) {
            return;
        }

        setCurrentDirectory(parentNode);
    }

    public void load(int pos, ContentNode node) {
        // The caller passes the node it bound at pos; if the list changed since then, the child at
        // pos differs and the request is ignored rather than acting on the wrong node.
        ContentNode child = currentDir.getChild(pos);
        // prevent the data race
        if (child != node) {
            return;
        }

        // we are handling directories specially
        if (child instanceof DirectoryContentNode) {
            setCurrentDirectory((DirectoryContentNode) child);
            // also update the cache node for newly added directory item
            currentDir.loadCache();
        }
        else {
            child.loadCache();
        }
    }

    public void activate(int pos, ContentNode node) {
    }

    private void notifyCurrentDirectoryChanged() {
        childListObservable.notifyChanged();
    }

    @Nullable
    public ContentNode getChild(int pos) {
        return currentDir.getChild(pos);
    }

    public int getChildCount() {
        return currentDir.getChildCount();
    }

    public ObservableList<ContentNode> getChildListObservable() {
        return childListObservable;
    }

    @NonNull
    @Bindable
    public DirectoryContentNode getCurrentDirectory() {
        return currentDir;
    }

    public ObservableList<ContentNode> getCurrentList() {
        return currentList;
    }
}
