package com.global.seller.center.middleware.ui.base;

import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.global.seller.center.globalui.base.BaseUTFragment;
import com.global.seller.center.globalui.base.LoadingHost;
import com.global.seller.center.globalui.base.ToastHost;

/**
 * The middleware's base fragment: page tracking from the UI kit's BaseUTFragment; loading and
 * progress are shown by the hosting screen when it is a LoadingHost.
 */
public class AbsBaseFragment extends BaseUTFragment implements LoadingHost, ToastHost {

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
