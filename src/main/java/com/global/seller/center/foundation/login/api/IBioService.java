package com.global.seller.center.foundation.login.api;

import android.app.Activity;
import android.content.Intent;

/** Sign-in by fingerprint or face for the current account. */
public interface IBioService {
    boolean showBioSwitch();

    boolean getBioSwitchStatus();

    void turnOnBio(Activity activity, boolean fromLogin, boolean showPrompt, BioCallback callback);

    void turnOffBio(Activity activity, boolean showPrompt, BioCallback callback);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    interface BioCallback {
        void onResult(boolean success);
    }
}
