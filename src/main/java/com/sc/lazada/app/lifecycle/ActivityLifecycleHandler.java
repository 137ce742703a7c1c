package com.sc.lazada.app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sc.lazada.app.activity.main.ToBackgroundReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities, the top one last, and tells the process when the app goes to
 * the background (its last started activity stops).
 */
public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleHandler INSTANCE = new ActivityLifecycleHandler();
    private final List<Activity> activities = new ArrayList<>();
    private int started;

    public static ActivityLifecycleHandler getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            LocalBroadcastManager.getInstance(activity.getApplicationContext())
                    .sendBroadcast(new Intent(ToBackgroundReceiver.ACTION_TO_BACKGROUND));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
