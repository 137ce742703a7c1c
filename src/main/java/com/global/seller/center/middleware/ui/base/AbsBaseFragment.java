package com.global.seller.center.middleware.ui.base;

import androidx.fragment.app.FragmentActivity;

/**
 * The middleware's base fragment: the UI kit's base fragment, showing its screen's loading.
 */
public class AbsBaseFragment extends com.global.seller.center.globalui.base.AbsBaseFragment {
    public void showLazLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof com.global.seller.center.globalui.base.AbsBaseActivity) {
            ((com.global.seller.center.globalui.base.AbsBaseActivity) activity).showLazLoading();
        }
    }

    public void hideLazLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof com.global.seller.center.globalui.base.AbsBaseActivity) {
            ((com.global.seller.center.globalui.base.AbsBaseActivity) activity).hideLazLoading();
        }
    }
}
