/*
 * Adapts the not-found callback to a string handler: subclasses receive the Uri as text and return
 * the Intent to use.
 */
package com.global.seller.center.middleware.core.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class HttpTargetFoundObserver implements TargetNotFoundObserver {

    public abstract Intent onHandleURL(Context context, String url);

    @Override
    public Intent onTargetNotFound(Context context, Uri uri) {
        return onHandleURL(context, uri.toString());
    }

}
