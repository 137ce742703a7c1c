package com.zalnotra.live.fans.presenter;

/**
 * A live room page's actions along the pager's lifecycle: load the room's details, subscribe to its
 * messages, and hand the page's events to its view.
 */
public interface FansLivePresenter {
    void handleOnCreate();

    void handleAuthSuccess();

    void onInit();

    void onDestroy();

    void onOrientationChanged(int orientation);

    void onPageShowBySwitch();

    void onPageHideBySwitch();

    void onPageShowByBackground();

    void onPageHideByBackground();

    void onResume();

    void transforAddCartMsg();
}
