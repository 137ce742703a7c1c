package com.microsoft.clarity.ba0;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast.
 */
public class h {

    public static void b(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
