package com.sc.lazada.module.biz.disguiser;

import android.app.Application;
import android.content.Intent;

import com.tmall.wireless.disguiser.TMDisguiser;
import com.tmall.wireless.disguiser.main.MockActivity;

import appcontext.AppContextHolder;

/** Starts the mock tool (disguiser) from the debug page: its interceptors and page bridge, then its screen. */
public class TMDisguiserInitialization {

    public static boolean initData(Application application) {
        TMDisguiser.init(application);
        return true;
    }

    /** Opens the tool's suites of mock cases, where a floating button would lead. */
    public static void startFloatingButtonService() {
        AppContextHolder.getContext().startActivity(new Intent(AppContextHolder.getContext(), MockActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
