package com.zalnotra.android.common;

import android.app.Application;

/**
 * The running application, for code that has no context of its own.
 */
public class LazGlobal {

    public static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }
}
