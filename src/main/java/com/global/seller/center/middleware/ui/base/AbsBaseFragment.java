package com.global.seller.center.middleware.ui.base;

import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.global.seller.center.globalui.base.BaseUTFragment;
import com.global.seller.center.globalui.base.LoadingHost;
import com.global.seller.center.globalui.base.ToastHost;

/**
 * Base of the app's fragments: page tracking from the UI kit's BaseUTFragment; loading, progress
 * and the loading indicator are those of the screen that holds them.
 */
public class AbsBaseFragment extends BaseUTFragment implements LoadingHost, ToastHost {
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

    private LoadingHost host() {
        FragmentActivity activity = getActivity();
        return activity instanceof LoadingHost ? (LoadingHost) activity : null;
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showLoading() {
        if (host() != null) {
            host().showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (host() != null) {
            host().hideLoading();
        }
    }

    @Override
    public void hideLoading(boolean loadingHidden) {
        hideLoading();
    }

    @Override
    public boolean isShowLoading() {
        return host() != null && host().isShowLoading();
    }

    @Override
    public boolean isParentShowLoading() {
        return isShowLoading();
    }

    @Override
    public void showToast(CharSequence message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(@StringRes int message) {
        if (getContext() != null) {
            showToast(getString(message));
        }
    }

    public String getUTSpm() {
        return null;
    }

    /** Called by the hosting tab screen when the tab is shown again. */
    public void refreshFragment() {
    }
}
