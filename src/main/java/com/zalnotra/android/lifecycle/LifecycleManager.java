/*
 * Tracks whether an Android app is in the foreground, in the background or exiting, using an
 * ActivityLifecycleCallbacks that init registers with the Application. A count of started minus
 * stopped activities decides foreground. Going from 0 to 1 fires the foreground callbacks, and
 * dropping to zero fires the background callbacks unless doAppExit has set the exit flag. Once
 * that flag is set, destroying the last tracked activity fires the exit callbacks. Each listener
 * list is locked on itself and copied before it is walked, so callbacks may add or remove
 * listeners. The class also keeps weak references to created activities and an ordered chain of
 * back-press interceptors.
 */
package com.zalnotra.android.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LifecycleManager {
    /**
     * volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile LifecycleManager sLazLifecycleManager;

    /**
     * Started minus stopped activities. It is changed in the lifecycle callbacks, which Android
     * calls on the main thread.
     */
    private int foregroundCount = 0;
    /**
     * Set by doAppExit and cleared by any activity start. While set, it stops the background event
     * and allows the exit event.
     */
    private boolean appExit = false;
    private List<ILifecycleCallback> mCallbacks = new ArrayList<>();
    private List<IBackPressedListener> mIBackPressedListeners = new ArrayList<>();
    /**
     * Weak references let destroyed activities be collected. Entries are added in
     * onActivityCreated and removed in onActivityDestroyed.
     */
    private List<WeakReference<Activity>> mActivityTasks = new ArrayList<>();

    /**
     * Main-thread handler used to send the catch-up foreground call when a listener is added from
     * another thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public static LifecycleManager getInstance() {
        // The second null check inside the lock stops two threads from each creating an instance.
        if (sLazLifecycleManager == null) {
            synchronized (LifecycleManager.class) {
                if (sLazLifecycleManager == null) {
                    sLazLifecycleManager = new LifecycleManager();
                }
            }
        }

        return sLazLifecycleManager;
    }

    private LifecycleManager() {
    }

    private void onSwitch(LifecycleEnum state) {
        List<ILifecycleCallback> allCallbacks;
        synchronized (mCallbacks) {
            // Callbacks run outside the lock on a copy, so a callback that adds or removes
            // listeners causes no ConcurrentModificationException and takes no nested lock.
            allCallbacks = new ArrayList<>(mCallbacks);
        }
        for (ILifecycleCallback callback : allCallbacks) {
            switch (state) {
                case ON_SWITCH_TO_FOREGROUND:
                    callback.onSwitchToForeground();
                    break;
                case ON_SWITCH_TO_BACKGROUND:
                    callback.onSwitchToBackground();
                    break;
                case ON_APP_EXIT:
                    callback.onAppExit();
                    break;
                default:
                    break;
            }
        }
    }

    public void addBackPressedListener(IBackPressedListener iBackPressedListener, boolean addToLast) {
        synchronized (mIBackPressedListeners) {
            // Null and duplicate listeners are ignored. With addToLast false, the listener goes
            // first and is asked before those already present.
            if (iBackPressedListener != null && !mIBackPressedListeners.contains(iBackPressedListener)) {
                if (addToLast) {
                    mIBackPressedListeners.add(iBackPressedListener);
                } else {
                    mIBackPressedListeners.add(0, iBackPressedListener);
                }
            }
        }
    }

    @Deprecated
    public void addLifecycleListener(ILifecycleCallback callback, boolean clearWhenExit) {
        // This overload always asks for the catch-up foreground call.
        addLifecycleListener(callback, clearWhenExit, true);
    }

    public List<Activity> getActivityTasks() {
        // The list is copied without a lock. Cleared references are skipped, so the result holds
        // the live activities in creation order.
        final List<WeakReference<Activity>> temps = new ArrayList<>(mActivityTasks);
        final List<Activity> results = new ArrayList<>();
        for (Reference<Activity> temp : temps) {
            if (temp != null) {
                Activity activity = temp.get();
                if (activity != null) {
                    results.add(activity);
                }
            }
        }
        return results;
    }

    public boolean isBackPressedIntercept() {
        List<IBackPressedListener> allIBackPressedListener;
        synchronized (mIBackPressedListeners) {
            allIBackPressedListener = new ArrayList<>(mIBackPressedListeners);
        }

        // Listeners are asked in list order, and the first one that returns true ends the loop. An
        // empty list gives false.
        for (IBackPressedListener iBackPressedListener : allIBackPressedListener) {
            if (iBackPressedListener.doBackPressedIntercept()) {
                return true;
            }
        }
        return false;
    }

    public void removeBackPressedListener(IBackPressedListener backPressedIntercept) {
        synchronized (mIBackPressedListeners) {
            mIBackPressedListeners.remove(backPressedIntercept);
        }
    }

    public void removeLifecycleListener(ILifecycleCallback callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }

    public void addLifecycleListener(final ILifecycleCallback callback, boolean clearWhenExit, boolean isNeedNotifyIfForeground) {
        synchronized (mCallbacks) {
            if (callback != null && !mCallbacks.contains(callback)) {
                // In this class clearWhenExit only picks the position: true appends the callback
                // and false puts it first.
                if (clearWhenExit) {
                    mCallbacks.add(callback);
                } else {
                    mCallbacks.add(0, callback);
                }
                // A listener added while the app is already in the foreground still gets one
                // onSwitchToForeground call.
                if (isNeedNotifyIfForeground && isAppForeground()) {
                    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                        if (isAppForeground()) {
                            callback.onSwitchToForeground();
                        }
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The state is checked again because the app may have gone to the
                                // background before the posted task runs.
                                if (isAppForeground()) {
                                    callback.onSwitchToForeground();
                                }
                            }
                        });
                    }
                }
            }
        }

    }

    public void doAppExit() {
        // This only sets the flag. The exit callbacks wait until the last tracked activity is
        // destroyed.
        this.appExit = true;
    }

    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacksImpl = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            WeakReference<Activity> newActivity = new WeakReference<>(activity);
            mActivityTasks.add(newActivity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            appExit = false;
            // The post-increment compares the old value. The first start goes from 0 to 1 and
            // fires; a second start sees 1 and does not.
            if (foregroundCount++ <= 0) {
                onSwitch(LifecycleEnum.ON_SWITCH_TO_FOREGROUND);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // When switching from activity A to B, B starts (count 2) before A stops (count 1), so
            // no background event fires.
            --foregroundCount;
            if (foregroundCount <= 0 && !appExit) {
                onSwitch(LifecycleEnum.ON_SWITCH_TO_BACKGROUND);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The loop breaks right after the removal, so the iterator is never advanced over the
            // changed list.
            for (WeakReference<Activity> mActivityTask : mActivityTasks) {
                if (mActivityTask.get() == activity) {
                    mActivityTasks.remove(mActivityTask);
                    break;
                }
            }

            // The exit event needs both doAppExit and no tracked activity left; an activity start
            // in between clears the flag.
            if (mActivityTasks.isEmpty() && appExit == true) {
                onSwitch(LifecycleEnum.ON_APP_EXIT);
            }
        }
    };

    public boolean isAppForeground() {
        return foregroundCount > 0;
    }

    public void init(Application application) {
        // No counting or tracking happens until these callbacks are registered here.
        application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacksImpl);
    }
}
