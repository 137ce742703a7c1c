package com.zalnotra.live.anchor.view.imageselector;

/**
 * Receives the image a live's cover or banner picker chose.
 */
public interface IImageSelectorResultView {

    class SelectedImage {
        public String imageUrl;
    }

    /** An uploaded image with its size in pixels. */
    class ImageInfo extends SelectedImage {
        public int width;
        public int height;
    }

    /** How a pick ended; imageSelectedResult gets the ordinal. */
    enum ImageSelectState {
        SELECTED, NOT_FIT, FAILED
    }

    /** tag is the object handed to the presenter's select. */
    void onImageSelected(Object tag, String imgUrl, ImageInfo imageInfo);

    void imageSelectedResult(int state);
}
