package com.global.seller.center.middleware.core.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a web or weex URL; the intent it returns, if any, is started. */
public interface H5OrWeexObserver {

    Intent onH5OrWeex(Context context, Uri uri, boolean limitH5);
}
