package com.taobao.windmill.bundle.container.router;

import androidx.fragment.app.Fragment;

import com.taobao.windmill.bundle.container.core.WMLAppManifest;

/** The page stack of a running mini app, as its JS APIs and pages use it. */
public interface Router {
    Fragment getCurrentFragment();

    void openPage(String url);

    void openPageInApp(String url);

    void openPageInApp(String url, WMLAppManifest.PageType type);

    void pushSecondFloor(String url);

    void popSecondFloor();

    void redirectTo(String url);

    void pop();

    void popTo(AnimType animType, int index);

    void popToHome();

    void reload();

    BackStack getBackStack();

    int getStackSize();

    /** The index of the tab the url names, or -1. */
    int switchTab(String url);

    /** Whether the app's tab bar is open in the stack. */
    boolean hasTabBar();

    int getTabCount();

    /** Makes room for a tab inserted into the bar at the index. */
    void addTabAt(int index);

    /** Drops the page of the tab at the index; false when there is no such tab. */
    boolean removeTab(int index);
}
