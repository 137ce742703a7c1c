// Stand-in for the UC web core (com.uc.webview.export): goes on or stops after a certificate error.
package com.uc.webview.export;

public class SslErrorHandler {
    public boolean proceeded;
    private final android.webkit.SslErrorHandler core;

    public SslErrorHandler() {
        this(null);
    }

    /** The web core's handler of the error, which this one goes on or stops. */
    public SslErrorHandler(android.webkit.SslErrorHandler core) {
        this.core = core;
    }

    public void proceed() {
        proceeded = true;
        if (core != null) {
            core.proceed();
        }
    }

    public void cancel() {
        proceeded = false;
        if (core != null) {
            core.cancel();
        }
    }
}
