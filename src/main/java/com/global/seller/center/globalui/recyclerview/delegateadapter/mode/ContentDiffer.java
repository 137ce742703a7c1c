package com.global.seller.center.globalui.recyclerview.delegateadapter.mode;

/**
 * An item that tells whether another item shows the same content, for list diffing.
 */
public interface ContentDiffer {
    boolean contentEquals(Object object);
}
