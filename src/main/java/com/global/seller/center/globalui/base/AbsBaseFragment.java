package com.global.seller.center.globalui.base;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the app's page fragments: page tracking, loading and toasts through the host activity,
 * and view models shared with the activity under a key.
 */
public class AbsBaseFragment extends BaseUTFragment implements LoadingHost, ToastHost {

    public AbsBaseFragment() {
    }

    public AbsBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** The key of a view model shared with the activity: its class, and the tag when given. */
    public static String getViewModelKey(@NonNull Class<?> modelClass, String tag) {
        return tag == null ? modelClass.getCanonicalName() : modelClass.getCanonicalName() + ":" + tag;
    }

    public <E extends ViewModel> E getViewModelFromActivity(String key, @NonNull Class<E> modelClass) {
        return new ViewModelProvider(requireActivity()).get(key, modelClass);
    }

    public <E extends ViewModel> E getViewModelFromActivity(@NonNull Class<E> modelClass) {
        return new ViewModelProvider(requireActivity()).get(modelClass);
    }

    @Override
    public void showLoading() {
        Activity activity = getActivity();
        if (activity instanceof LoadingHost) {
            ((LoadingHost) activity).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        Activity activity = getActivity();
        if (activity instanceof LoadingHost) {
            ((LoadingHost) activity).hideLoading();
        }
    }

    @Override
    public void hideLoading(boolean loadingHidden) {
        // Through the fragment's own hideLoading, so a page that also ends its refresh there does.
        hideLoading();
    }

    @Override
    public boolean isShowLoading() {
        Activity activity = getActivity();
        return activity instanceof LoadingHost && ((LoadingHost) activity).isShowLoading();
    }

    @Override
    public boolean isParentShowLoading() {
        return isShowLoading();
    }

    @Override
    public void showToast(CharSequence message) {
        if (getContext() != null) {
            com.microsoft.clarity.gf.ToastHelper.showToast(getContext(), message.toString());
        }
    }

    @Override
    public void showToast(@StringRes int message) {
        if (getContext() != null) {
            com.microsoft.clarity.gf.ToastHelper.showToast(getContext(), message);
        }
    }
}
