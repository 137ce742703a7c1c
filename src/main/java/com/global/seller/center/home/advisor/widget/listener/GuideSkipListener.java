package com.global.seller.center.home.advisor.widget.listener;

/**
 * Told when the user skips the rest of a guide.
 */
public interface GuideSkipListener {
    void skip();
}
