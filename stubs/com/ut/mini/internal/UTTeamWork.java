package com.ut.mini.internal;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UT tracker's team work: keeps the pages whose exposure tracking was started.
 */
public class UTTeamWork {
    private static final UTTeamWork INSTANCE = new UTTeamWork();
    public final List<String> exposurePages = new ArrayList<>();

    public static UTTeamWork getInstance() {
        return INSTANCE;
    }

    public void startExpoTrack(Activity activity) {
        exposurePages.add(activity.getClass().getName());
    }
}
