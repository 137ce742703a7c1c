package com.zalnotra.live.fans.fragment;

/**
 * A page of the live-room pager: told when it is set up, shown or hidden by a swipe or by the app
 * going to the background, resumed and destroyed.
 */
public interface IViewPagerFragmentLifecycle {
    void onInit();

    void onPageShowBySwitch();

    void onPageHideBySwitch();

    void onPageShowByBackground();

    void onPageHideByBackground();

    void onResume();

    void onDestroy();
}
