package com.global.seller.center.middleware.ui.view.recycler;

/** Told when the row at a position was tapped. */
public interface IRecyclerItemCallback {
    void invalidate(int position);
}
