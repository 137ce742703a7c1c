package com.zalnotra.live.anchor.base.view;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Base of the live screens' form and controller fragments: messages as toasts, and the loading
 * view of the hosting live screen.
 */
public abstract class MVPBaseFragment extends Fragment {

    public void onToast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void onToast(int resId) {
        if (getContext() != null) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void onShowLoading() {
        if (getActivity() instanceof MVPBaseActivity) {
            ((MVPBaseActivity) getActivity()).onShowLoading();
        }
    }

    public void onDismissLoading() {
        if (getActivity() instanceof MVPBaseActivity) {
            ((MVPBaseActivity) getActivity()).onDismissLoading();
        }
    }
}
