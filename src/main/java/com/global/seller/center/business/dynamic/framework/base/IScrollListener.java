package com.global.seller.center.business.dynamic.framework.base;

/**
 * A card that follows the scrolling of the list it is in.
 */
public interface IScrollListener {

    void onScroll(int dx, int dy);
}
