package com.microsoft.clarity.sq;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;

/** Starts the QR code scanner: q sets the scanning screen, i starts it for result (request code a), j under a given request code. */
public class a extends IntentIntegrator {
    public static final int a = REQUEST_CODE;

    public a(Activity activity) {
        super(activity);
    }

    public a q(Class<?> captureActivity) {
        setCaptureActivity(captureActivity);
        return this;
    }

    /** Starts the scanner for result under the given request code. */
    public void j(int requestCode) {
        setRequestCode(requestCode);
        initiateScan();
    }

    public void i() {
        initiateScan();
    }
}
