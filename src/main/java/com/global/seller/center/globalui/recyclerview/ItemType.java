package com.global.seller.center.globalui.recyclerview;

/**
 * Marks an adapter whose view types are item data types; the highest int view types are the full
 * width rows (see BaseAdapter.shouldFullSpan).
 */
public interface ItemType {
}
