package com.global.seller.center.middleware.ui.drawable;

/**
 * A callback that is notified when a target's size is known and it is ready to load an image.
 */

public interface SizeReadyCallback {

    /**
     * Called when the size of the target is ready.
     *
     * @param width  The width in pixels.
     * @param height The height in pixels.
     */
    void onSizeReady(int width, int height);
}
