package com.global.seller.center.business.dynamic.framework;

/**
 * Told by a card when its request has finished.
 */
public interface NetworkTaskListener {
    void onNetworkTaskFinished();
}
