package com.microsoft.clarity.ml0;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.microsoft.clarity.nl0.f;

/**
 * The mock platform's capture: while capture is open for this device (TMDisguiser.openCapture, the
 * page bridge's openCapture), each request and its reply are posted to the platform's capture
 * address under this device's id. The address is a setting (system property
 * {@value #CAPTURE_URL_PROPERTY}); without it, or with capture closed, requests pass untouched.
 */
public class g extends a {

    public static final String CAPTURE_URL_PROPERTY = "disguiser.capture.url";

    public g(Context context) {
        super(context, null);
    }

    @Override
    protected String captureUrl() {
        String url = System.getProperty(CAPTURE_URL_PROPERTY);
        return f.e() && !TextUtils.isEmpty(url)
                ? Uri.parse(url).buildUpon().appendQueryParameter("deviceId", f.d()).build().toString() : null;
    }
}
