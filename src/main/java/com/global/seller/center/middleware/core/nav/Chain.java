/*
 * Holds one navigation step: a request Uri and a flag saying whether navigation should go on. The
 * proceed and abort methods never change this object; each returns a new Chain.
 */
package com.global.seller.center.middleware.core.nav;

import android.content.Context;
import android.net.Uri;

public class Chain {
    private final Uri requestUri;
    private boolean proceed = true;

    public Chain(Uri requestUri) {
        this.requestUri = requestUri;
    }

    private Chain(Uri requestUri, boolean proceed) {
        this.requestUri = requestUri;
        this.proceed = proceed;
    }

    public Chain proceed(Uri url) {
        return new Chain(url, true);
    }

    public Chain proceed(Uri url, boolean proceed) {
        return new Chain(url, proceed);
    }

    /**
     * Keeps this chain's Uri but sets the flag to false, so isProceed on the result returns false.
     */
    public Chain abort(Context context) {
        return new Chain(requestUri, false);
    }

    public boolean isProceed() {
        return proceed;
    }

    public Uri request() {
        return requestUri;
    }

}
