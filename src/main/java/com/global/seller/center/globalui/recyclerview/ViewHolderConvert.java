package com.global.seller.center.globalui.recyclerview;

/**
 * Fills a row's views from its item.
 */
public interface ViewHolderConvert<T> {
    void convertView(RecyclerViewHolder holder, T item);
}
