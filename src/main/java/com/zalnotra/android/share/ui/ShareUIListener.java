package com.zalnotra.android.share.ui;

import com.zalnotra.android.share.platform.ISharePlatform;

/** What the share panel reports: the platform chosen, that it was cancelled, or that its banner was tapped. */
public interface ShareUIListener {
    void onPlatformSelected(ISharePlatform platform);

    void onUiCancel(boolean dismiss);

    default void onBannerClick() {
    }
}
