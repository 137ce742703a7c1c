package com.global.seller.center.middleware.core.nav;

import android.net.Uri;

/** Told a navigation that failed to start. */
public interface NaviExceptionObserver {

    void onException(Uri uri, Exception e);
}
