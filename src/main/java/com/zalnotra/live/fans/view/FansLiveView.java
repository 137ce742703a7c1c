/*
 * Declares the calls a fans live-room screen must accept on top of the view-pager fragment
 * lifecycle. These cover live detail or its error message, view setup, message passing, auth and
 * orientation events, refreshes, updated view and like counts, and animations.
 */
package com.zalnotra.live.fans.view;

import com.zalnotra.live.fans.fragment.IViewPagerFragmentLifecycle;
import com.microsoft.clarity.oe0.PowerMessage;
import com.taobao.taolive.sdk.model.common.LiveDetail;

public interface FansLiveView extends IViewPagerFragmentLifecycle {

    void setLiveDetail(LiveDetail liveDetail);
    
    void showLiveDetailError(String errorMessage);
    
    void initViews();

    void transferMsgToWeex(PowerMessage praiseMsg);

    void handleAuthSuccess();

    void onOrientationChanged(int orientation);

    void freshLiveDetail();

    void updatePageViewNums(long pageViewNums);
    void updateLikeNums(long likeNums);
    void showFunnyAnimation(String url, String resId);
    void transforAddCartMsg();
}
