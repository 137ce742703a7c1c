package com.zalnotra.live.anchor.presenter.create;

import android.os.Bundle;

import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.view.imageselector.IImageSelectorResultView;

import java.util.List;

/**
 * Creates a live or a foreshow, or edits the live set up with setupItem.
 */
public interface ICreatePresenter {

    void setupItem(LiveItem item);

    LiveItem getCurrentLiveItem();

    void reqLastLive();

    void submit(String squareCoverUrl, String secondCoverUrl, String jfyCoverUrl,
                IImageSelectorResultView.ImageInfo ipCover, boolean landscape, int inputCodeLevel,
                String title, String intro, long appointmentTime, String location, List<ProductItem> products);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);
}
