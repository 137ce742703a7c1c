package com.microsoft.clarity.sq;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;

/** Starts the QR code scanner: q sets the scanning screen, i starts it for result (request code a). */
public class a extends IntentIntegrator {
    public static final int a = REQUEST_CODE;

    public a(Activity activity) {
        super(activity);
    }

    public a q(Class<?> captureActivity) {
        setCaptureActivity(captureActivity);
        return this;
    }

    public void i() {
        initiateScan();
    }
}
