package com.zalnotra.android.share.ui;

import com.zalnotra.android.share.platform.ISharePlatform;

/** Told what the user does on the share panel. */
public interface ShareUIListener {

    void onPlatformSelected(ISharePlatform sharePlatform);

    void onUiCancel(boolean dismiss);

    void onBannerClick();
}
