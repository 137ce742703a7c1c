package com.zalnotra.android.lifecycle;

/**
 * Told when the app goes to the foreground or the background, and when it exits.
 */
public interface ILifecycleCallback {
    void onSwitchToForeground();

    void onSwitchToBackground();

    void onAppExit();
}
