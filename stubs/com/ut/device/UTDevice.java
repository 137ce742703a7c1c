package com.ut.device;

import android.content.Context;
import android.provider.Settings;

/** Stand-in for the user-tracking SDK's device id: the Android id of the device. */
public class UTDevice {

    public static String getUtdid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
