package com.global.seller.center.middleware.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments: the loading indicator of the screen that holds them.
 */
public class AbsBaseFragment extends com.global.seller.center.globalui.base.AbsBaseFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(getArguments(), savedInstanceState);
    }

    /** Reads the fragment's arguments or saved state before its view is made. */
    public void initData(Bundle arguments, Bundle savedInstanceState) {
    }

    public void showLazLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AbsBaseActivity) {
            ((AbsBaseActivity) activity).showLazLoading();
        }
    }

    public void hideLazLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AbsBaseActivity) {
            ((AbsBaseActivity) activity).hideLazLoading();
        }
    }

    public void showProgress() {
        showLazLoading();
    }

    public void hideProgress() {
        hideLazLoading();
    }

    /** Loads the page again; the pages that can refresh override it. */
    public void refreshFragment() {
    }
}
