package com.global.seller.center.middleware.core.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Told a URL no route opens; the intent it returns, if any, is started instead. */
public interface TargetNotFoundObserver {

    Intent onTargetNotFound(Context context, Uri uri);
}
