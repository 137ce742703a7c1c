package com.microsoft.clarity.v3;

import android.app.Application;
import android.content.Context;

/** The monkey tester's runtime: holds the application it runs in (set by MonkeyLauncher). */
public class a {

    private static final a INSTANCE = new a();

    private Application application;

    public static a e() {
        return INSTANCE;
    }

    public void s(Application application) {
        this.application = application;
    }

    /** The application it runs in; the app's own before MonkeyLauncher has set one. */
    public Context c() {
        return application != null ? application : com.microsoft.clarity.cj.EnvironmentHelper.getContext();
    }
}
