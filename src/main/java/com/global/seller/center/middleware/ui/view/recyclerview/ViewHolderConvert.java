package com.global.seller.center.middleware.ui.view.recyclerview;

/**
 * Fills a row's views from its item.
 */
public interface ViewHolderConvert<T> {
    void convertView(RecyclerViewHolder holder, T item);
}
