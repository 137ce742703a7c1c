package com.zalnotra.live.anchor.presenter.imageselector;

import android.os.Bundle;

/**
 * Picks an image for a cover and uploads it; the result goes to the IImageSelectorResultView with
 * the tag given to select.
 */
public interface IImageSelectorPresenter {

    /** ratioWidth and ratioHeight of -1 take the image as it is. */
    void select(Object tag, int ratioWidth, int ratioHeight);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onDestroy();
}
