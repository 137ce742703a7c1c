/*
 * Fragment base whose view comes from a ViewBinding built by the subclass hook
 * onCreateViewBinding, plus shortcuts that forward to the hosting activity. viewBinding is set in
 * onCreateView and reset to null in onDestroyView, so reading it before the view exists or after
 * it is destroyed gives null.
 */
package com.global.seller.center.middleware.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public class ViewBindingFragment<T extends ViewBinding> extends AbsBaseFragment {

    protected T viewBinding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.viewBinding = onCreateViewBinding(inflater, container, savedInstanceState);
        // If the hook returns null, as the default does, the base fragment's own onCreateView
        // supplies the view.
        if (viewBinding != null){
            return viewBinding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView, so this fragment keeps no reference to the destroyed
        // views.
        viewBinding = null;
    }

    @Nullable
    public T onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        return null;
    }

    /** Dark (true) or light status bar icons on the activity's window. */
    public void setLightStatusBar(boolean light) {
        // Like finish and onBackPressed below, this does nothing while the fragment is detached,
        // because getActivity() is then null.
        if (getActivity() != null) {
            new androidx.core.view.WindowInsetsControllerCompat(getActivity().getWindow(),
                    getActivity().getWindow().getDecorView()).setAppearanceLightStatusBars(light);
        }
    }

    /** Closes the activity that shows this fragment. */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Goes back in the activity that shows this fragment. */
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
