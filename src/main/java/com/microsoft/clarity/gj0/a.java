package com.microsoft.clarity.gj0;

import com.zalnotra.android.common.LazGlobal;

/** Starts the mini-app runtime ({@link b}) in the process it is called in, once. */
public class a {

    public static void b() {
        if (!com.microsoft.clarity.gj0.b.i() && LazGlobal.sApplication != null) {
            com.microsoft.clarity.gj0.b.f().h(LazGlobal.sApplication);
        }
    }
}
