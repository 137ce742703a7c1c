package com.global.seller.center.image.preview;

/** Told which image a tap on the thumbnail strip switches to. */
public interface SmallPreviewSwitchListener {
    void switchToImagePath(int position, String path);
}
