/*
 * Tracks which directory of a DownloadableContentCatalog is being browsed and which node is active
 * (selected). The catalog reports node changes to onNodeChanged. A change to the current directory
 * raises a full change on childListObservable. A change to one of its children raises a change for
 * that child's index only. Adapters read children through getChild and getChildCount against the
 * current directory, and load(int) jumps to a category directory chosen by a numeric type.
 */
package com.zalnotra.android.videoproduction.tixel.content;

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

    /**
     * Property id sent through notifyPropertyChanged whenever activate changes the active node.
     */
    public static final int ACTIVE_NODE_PROPERTY = 1;

    /**
     * Used here only to send change notifications; the children themselves are read from
     * currentDir.
     */
    private final DelegateObservableList<ContentNode> childListObservable = new DelegateObservableList<>();

    private final ObservableList<ContentNode> currentList = new DelegateObservableList<>();
    private final DownloadableContentCatalog catalog;
    private DirectoryContentNode currentDir;
    private ContentNode activeNode;
    /**
     * Starts at 0. load(int) does nothing when asked for the type already held.
     */
    private int type;

    public CatalogNavigation(DownloadableContentCatalog catalog) {
        this.catalog = catalog;
        catalog.setOnNodeChangedCallback(new Consumer<ContentNode>() {
            @Override
            public void accept(ContentNode contentNode) throws Exception {
                onNodeChanged(contentNode);
            }
        });
        currentDir = catalog.getRootDirectory();
    }

    /**
     * Compares by identity and scans linearly; returns -1 when the node is not a child of
     * currentDir.
     */
    private int getChildIndex(ContentNode contentNode) {
        final int count = currentDir.getChildCount();
        for (int idx = 0; idx < count; ++idx) {
            if (currentDir.getChild(idx) == contentNode) {
                return idx;
            }
        }
        return -1;
    }

    /**
     * Changes to nodes outside the current directory, other than the directory itself, are
     * ignored.
     */
    private void onNodeChanged(ContentNode contentNode) {

        if (currentDir == contentNode) {
            notifyCurrentDirectoryChanged();
        } else if (contentNode.getParentNode() == currentDir) {
            final int index = getChildIndex(contentNode);
            if (index >= 0) {
                childListObservable.notifyChanged(index);
            }
        }
    }

    /**
     * Activating the already active node does nothing. Otherwise the old node is deselected and
     * refreshed, then the new one is selected and refreshed.
     */
    public void activate(ContentNode contentNode) {
        final ContentNode oldActive = activeNode;

        if (oldActive == contentNode) {
            return;
        }

        if (oldActive != null) {
            // drop selected first
            oldActive.setSelected(false);
            // activeNode still holds the old node here, so its row is refreshed before the field
            // is replaced.
            onNodeChanged(activeNode);
        }

        activeNode = contentNode;
        contentNode.setSelected(true);
        onNodeChanged(contentNode);

        notifyPropertyChanged(ACTIVE_NODE_PROPERTY);
    }

    public ContentNode getActiveNode() {
        return activeNode;
    }

    /**
     * The root's parent is null, so back at the root does nothing. The parent is cast to
     * DirectoryContentNode.
     */
    public void back() {
        ContentNode test = this.currentDir;
        DirectoryContentNode target = (DirectoryContentNode) test.getParentNode();
        if (null == target) {
            return;
        }

        setCurrentDirectory(target);
    }

    /**
     * The node must still sit at that position in the current directory, so a stale position is
     * ignored. A directory becomes current and then loads its cache; any other node only loads its
     * own cache.
     */
    public void load(int position, ContentNode node) {
        ContentNode child = currentDir.getChild(position);
        if (child != node) {
            return;
        }

        if (child instanceof DirectoryContentNode) {
            setCurrentDirectory((DirectoryContentNode) child);
            currentDir.loadCache();
        } else {
            child.loadCache();
        }
    }

    /**
     * Raises a full child-list change so observers redraw against the new directory.
     */
    public void setCurrentDirectory(DirectoryContentNode directoryContentNode) {
        this.currentDir = directoryContentNode;
        notifyCurrentDirectoryChanged();
    }

    @Nullable
    public ContentNode getChild(int position) {
        return currentDir.getChild(position);
    }

    public int getChildCount() {
        return currentDir.getChildCount();
    }

    public ObservableList<ContentNode> getChildListObservable() {
        return childListObservable;
    }

    private void notifyCurrentDirectoryChanged() {
        childListObservable.notifyChanged();
    }

    @Bindable
    @NonNull
    public DirectoryContentNode getCurrentDirectory() {
        return currentDir;
    }

    public ObservableList<ContentNode> getCurrentList() {
        return currentList;
    }

    /**
     * Maps the type to an expected child index and a catalog directory: 1 gives index 1 and the
     * filter dir, 2 gives index 0 and the sticker dir, 1001 gives index 2 and the cover dir. For
     * example, load(2) calls load(0, stickerDir), which enters it only if child 0 of the current
     * directory is that node. An unknown type goes back one level. A known type with a null
     * directory does nothing, but type is still updated.
     */
    public void load(int isType) {
        if (type == isType) {
            return;
        }
        type = isType;
        int index = -1;
        DirectoryContentNode directory = null;

        switch (type) {
            case 1:
                index = 1;
                directory = catalog.getFilterDir();
                break;
            case 2:
                index = 0;
                directory = catalog.getStickerDir();
                break;
            case 1001:
                index = 2;
                directory = catalog.getCoverDir();
                break;
        }

        if (index != -1 && directory != null) {
            load(index, directory);
        } else if (index == -1) {
            back();
        }
    }

    public int getCurType() {
        return type;
    }

    /**
     * Sets the type without loading, so a later load with the same type becomes a no-op.
     */
    public void setCurType(int type) {
        this.type = type;
    }
}
