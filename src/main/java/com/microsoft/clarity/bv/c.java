package com.microsoft.clarity.bv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The live screens' stored settings (which tips were dismissed).
 */
public class c {

    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences("lazlive", Context.MODE_PRIVATE);
    }
}
