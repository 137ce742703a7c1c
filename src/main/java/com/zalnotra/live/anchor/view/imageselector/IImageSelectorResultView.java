package com.zalnotra.live.anchor.view.imageselector;

/**
 * Receives the image a live's cover or banner picker chose.
 */
public interface IImageSelectorResultView {

    class SelectedImage {
        public String imageUrl;
    }
}
