package com.zalnotra.android.videoproduction.tixel.dlc;

import java.util.ArrayList;
import java.util.List;

/** The top of the content catalog: the directories the catalog adds to it, in order. */
class RootDirectory extends DirectoryContentNode {

    private final List<DirectoryContentNode> children = new ArrayList<>();

    RootDirectory(DownloadableContentCatalog catalog) {
        super(catalog, STATE_READY);
        this.stableId = DownloadableContentCatalog.ROOT_NODE_ID;
    }

    void addChild(DirectoryContentNode child) {
        child.parentNode = this;
        children.add(child);
    }

    @Override
    public ContentNode getChild(int index) {
        return index < children.size() ? children.get(index) : null;
    }

    @Override
    public int getChildCount() {
        return children.size();
    }
}
