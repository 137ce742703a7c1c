package com.zalnotra.live.anchor.presenter.manager;

import android.os.Bundle;

import com.zalnotra.live.anchor.model.LiveItem;

import java.util.List;

/**
 * The live manager's actions: load and page the anchor's rooms, create, edit, start or delete one,
 * and open the live check.
 */
public interface IAnchorMgrPresenter {

    interface OnLoadedListener {
        void onLoaded(List<LiveItem> data, boolean hasMore);

        void onLoadFailed();
    }

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void reloadData();

    void loadMore(OnLoadedListener listener);

    void createForeshow();

    void createLive();

    void editLive(LiveItem liveItem);

    void startPushLive(LiveItem liveItem);

    void deleteItem(LiveItem liveItem);

    void checkLive();
}
