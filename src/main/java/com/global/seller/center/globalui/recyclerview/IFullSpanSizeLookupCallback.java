package com.global.seller.center.globalui.recyclerview;

/**
 * Package-private, so only classes in this package can implement it.
 */
interface IFullSpanSizeLookupCallback {
    /**
     * Check a position is full span item or not.
     *
     * @param position The position of item.
     * @return True if full span item; false otherwise.
     */
    boolean isFullSpan(int position);
}
