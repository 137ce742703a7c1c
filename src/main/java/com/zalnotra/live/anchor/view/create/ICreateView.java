package com.zalnotra.live.anchor.view.create;

import android.content.Context;

import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.anchor.model.ProductItem;

import java.util.List;

/**
 * The create / edit form as its presenter sees it.
 */
public interface ICreateView {

    Context getContext();

    void onReqLastLive(LiveItem liveItem, List<ProductItem> items);

    void onSubmitSuccess(LiveItem liveItem);

    void onSubmitFailure(String error);
}
