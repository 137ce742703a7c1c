package com.zalnotra.live.anchor.view.live;

import android.widget.RelativeLayout;

import com.zalnotra.live.anchor.model.LiveItem;

/**
 * What the go-live presenter shows: the camera preview's place, the room's state and counts, the
 * share panel and the settings menu.
 */
public interface AnchorLiveControllerView {
    RelativeLayout onGetPreview();

    void onShowRoomInfo(LiveItem liveItem);

    void onStartLive();

    void onEndLive(boolean canViewHistory);

    void onUpdateOnlineCount(long onlineCount);

    void onUpdateLikeNums(long likeNums);

    void onUpdateLiveTime(long liveTime);

    void onShareUrl(String url, String title, String imageUrl);

    void onShowSettingMenu(boolean isLiving, boolean isBeautyOn, boolean canSetBeauty);

    void onToast(String msg);

    void onToast(int resId);

    void finishActivity();
}
