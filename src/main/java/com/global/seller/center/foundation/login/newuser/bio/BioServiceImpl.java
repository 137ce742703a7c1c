package com.global.seller.center.foundation.login.newuser.bio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.global.seller.center.foundation.login.api.IBioService;

/**
 * Biometric sign-in switch. Biometric sign-in is a device service this app does not have: the
 * switch shows only on a device with a fingerprint or face sensor, and turning it on reports failure.
 */
public class BioServiceImpl implements IBioService {
    private static boolean enabled;

    @Override
    public boolean showBioSwitch() {
        PackageManager pm = com.microsoft.clarity.cj.EnvironmentHelper.getContext().getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) || pm.hasSystemFeature(PackageManager.FEATURE_FACE);
    }

    @Override
    public boolean getBioSwitchStatus() {
        return enabled;
    }

    @Override
    public void turnOnBio(Activity activity, boolean fromLogin, boolean showPrompt, BioCallback callback) {
        enabled = false;
        callback.onResult(false);
    }

    @Override
    public void turnOffBio(Activity activity, boolean showPrompt, BioCallback callback) {
        enabled = false;
        callback.onResult(true);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
