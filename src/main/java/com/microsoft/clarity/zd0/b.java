package com.microsoft.clarity.zd0;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether the app may read the device's images (READ_EXTERNAL_STORAGE, as the picker asks for it). */
public class b {

    public static boolean a(Context context) {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
