/*
 * Base for fragments that inflate a layout chosen by the subclass and report hidden-state changes
 * to one optional listener.
 */
package com.taobao.android.pissarro.album.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * extends to change  more features
 */
public abstract class BaseFragment extends Fragment {

    /**
     * One listener at a time; setting another replaces it, and null stops notifications.
     */
    private OnHiddenChangedListener mOnHiddenChangedListener;

    public void setOnHiddenChangedListener(OnHiddenChangedListener onHiddenChangedListener) {
        mOnHiddenChangedListener = onHiddenChangedListener;
    }

    public abstract int getLayoutResId();

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Final, so subclasses pick a layout only through getLayoutResId; attachToRoot false
        // leaves adding the view to the fragment framework.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mOnHiddenChangedListener != null) {
            mOnHiddenChangedListener.onHiddenChanged(this, hidden);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fragment doesn't call onHiddenChanged on resume, so a visible fragment re-sends a
        // not-hidden event here; a hidden one sends nothing.
        if (isVisible()) {
            onHiddenChanged(false);
        }
    }

    public interface OnHiddenChangedListener {
        void onHiddenChanged(Fragment fragment, boolean hidden);
    }

}
