package com.taobao.windmill.bundle.container.router;

import androidx.fragment.app.Fragment;

import java.util.List;

/** The page stack of a running mini app as its pages and the tab bar use it (the fuller name of Router). */
public interface WMLRouter extends Router {
    /** Shows the tab at the position with the page of the url; false when the tab bar can't show it. */
    boolean switchTab(boolean touched, int position, String url);

    /** The tab bar hands over the adapter of its pages. */
    void attachTabAdapter(List<Fragment> tabStack, com.microsoft.clarity.mj0.b tabAdapter);

    /** Replaces the page of the url with its web copy. */
    void downgrade(String url, boolean isHomePage);
}
