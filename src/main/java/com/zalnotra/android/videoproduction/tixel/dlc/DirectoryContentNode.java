package com.zalnotra.android.videoproduction.tixel.dlc;

/** A node of the content catalog that holds other nodes. */
public abstract class DirectoryContentNode extends ContentNode {

    public DirectoryContentNode(DownloadableContentCatalog catalog, int state) {
        super(catalog, state);
    }

    public abstract ContentNode getChild(int index);

    public abstract int getChildCount();
}
