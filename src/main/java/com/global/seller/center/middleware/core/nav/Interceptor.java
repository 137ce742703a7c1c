package com.global.seller.center.middleware.core.nav;

import android.content.Context;

/** Sees a navigation before it starts: it may change its URL or abort it. */
public interface Interceptor {

    Chain intercept(Context context, Chain chain);
}
