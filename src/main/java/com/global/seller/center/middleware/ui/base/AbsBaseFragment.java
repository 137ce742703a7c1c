package com.global.seller.center.middleware.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments: the loading indicator of the screen that holds them.
 */
public class AbsBaseFragment extends Fragment {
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
}
