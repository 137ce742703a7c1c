/*
 * Turns pager visibility hints and lifecycle events into separate callbacks for page switches and
 * app backgrounding, with a one-time onInitialize on first display. setUserVisibleHint reports
 * switches only while resumed. onResume reports the first visible resume as a switch, which
 * initializes, and later ones as a return from background; onStop reports background hiding for
 * the visible page. The base hooks keep pageShown in step, so overrides should call super to keep
 * isPageShown accurate.
 */
package com.zalnotra.live.fans.fragment;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

public class BaseViewPagerFragment extends Fragment {
    public static final String TAG = "BaseViewPagerFragment";

    /**
     * Set once by the first visible switch; onResume uses it to tell first display apart from a
     * return to foreground.
     */
    public boolean initialized = false;

    public boolean pageShown = false;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach");
    }

    @Override public void onDetach() {
        super.onDetach();
        Log.i(TAG, "onDetach");
    }

    @Override public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView");
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.i(TAG, "setUserVisibleHint:"+isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the fragment is resumed are picked up instead by onResume
        // reading getUserVisibleHint.
        if (isResumed()) {
            onVisibilityChanged(isVisibleToUser);
        }
    }

    @Override public void onResume() {
        super.onResume();
        boolean visible = getUserVisibleHint();
        if (visible) {
            if (!initialized) {
                onVisibilityChanged(true);
            } else {
                onBackgroundVisibilityChanged(true);
            }
        }
    }


    @Override public void onStop() {
        super.onStop();
        boolean visible = getUserVisibleHint();
        if (visible) {
            onBackgroundVisibilityChanged(false);
        }
    }

    /**
     * Only a visible switch can initialize, and on that first show onInitialize runs before
     * onShownBySwitch.
     */
    public final void onVisibilityChanged(boolean visible) {
        if (visible) {
            if (!initialized) {
                initialized = true;
                onInitialize();

            }
            onShownBySwitch();
        } else {
            onHiddenBySwitch();
        }
    }

    public final void onBackgroundVisibilityChanged(boolean visible) {
        if (visible) {
            onShownByBackground();
        } else {
            onHiddenByBackground();
        }
    }

    public void onInitialize() {
        Log.i(TAG, "onInit");
    }

    public void onShownBySwitch() {
        Log.i(TAG, "onPageShowBySwitch");
        pageShown = true;
    }

    public void onHiddenBySwitch() {
        Log.i(TAG, "onPageHideBySwitch");
        pageShown = false;
    }

    public void onShownByBackground() {
        Log.i(TAG, "onPageShowByBackground");
        pageShown = true;
    }

    public void onHiddenByBackground() {
        Log.i(TAG, "onPageHideByBackground");
        pageShown = false;
    }

    public boolean isPageShown() {
        return pageShown;
    }
}
