package com.zalnotra.android.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's page fragments. A fragment naming its layout (getLayoutResId) gets it inflated;
 * with isAddLoadingView a loading spinner and a fail view (tap to retry, reTry) lie over it, shown by
 * setLoadingState.
 */
public class LazLoadingFragment extends Fragment implements View.OnClickListener {

    public enum LoadingState {
        LOADING_STATE, FAIL_STATE, END_STATE
    }

    public View loadingView;
    public View failView;

    public int getLayoutResId() {
        return 0;
    }

    public boolean isAddLoadingView() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutResId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View content = inflater.inflate(getLayoutResId(), container, false);
        if (!isAddLoadingView()) {
            return content;
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(content);
        loadingView = new ProgressBar(inflater.getContext());
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView fail = new TextView(inflater.getContext());
        fail.setText("Load failed, tap to retry");
        fail.setGravity(Gravity.CENTER);
        fail.setBackgroundColor(0xFFFFFFFF);
        fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reTry(v);
            }
        });
        failView = fail;
        root.addView(failView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        setLoadingState(LoadingState.END_STATE);
        return root;
    }

    public void setLoadingState(LoadingState state) {
        if (loadingView != null) {
            loadingView.setVisibility(state == LoadingState.LOADING_STATE ? View.VISIBLE : View.GONE);
            failView.setVisibility(state == LoadingState.FAIL_STATE ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A tap on the fail view: hides it; subclasses load again.
     */
    public void reTry(View errorView) {
        setLoadingState(LoadingState.END_STATE);
    }

    @Override
    public void onClick(View v) {
    }
}
