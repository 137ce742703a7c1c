package com.global.seller.center.home.tools;

/**
 * Told when a pull to refresh of the home page ran out of time.
 */
public interface SsuHomeRefreshTimeOutListener {
    void timeOut();
}
