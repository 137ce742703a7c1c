// Stand-in for the UC web core (com.uc.webview.export): goes on or stops after a certificate error.
package com.uc.webview.export;

public class SslErrorHandler {
    public boolean proceeded;

    public void proceed() {
        proceeded = true;
    }

    public void cancel() {
        proceeded = false;
    }
}
