package com.global.seller.center.globalui.recyclerview;

/**
 * Marks a list item view that gets no divider.
 */
public interface CommonNoDividtemView {
}
