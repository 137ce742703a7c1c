package com.global.seller.center.globalui.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oblaren.sellercenter.R;

/**
 * A layout that shows its content, or instead a loading, empty or error state (the error state
 * retries on a click). Loading may be drawn by the screen itself through a CustomLoadingListener.
 */
public class MultipleStatusView extends FrameLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;

    public interface CustomLoadingListener {
        void callLoading();

        void dismissLoading();
    }

    public int status = STATUS_CONTENT;
    public View loadingView;
    public TextView messageView;
    public OnClickListener retryListener;
    public CustomLoadingListener customLoading;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewStatus() {
        return status;
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void setCustomLoading(CustomLoadingListener listener) {
        customLoading = listener;
    }

    public void showLoadingByCustom() {
        if (customLoading != null) {
            customLoading.callLoading();
        } else {
            showLoading();
        }
    }

    public void dismissCustomLoading() {
        if (customLoading != null) {
            customLoading.dismissLoading();
        }
    }

    public void showContent() {
        show(STATUS_CONTENT, null);
    }

    public void showLoading() {
        show(STATUS_LOADING, null);
    }

    public void showEmpty() {
        show(STATUS_EMPTY, getContext().getString(R.string.globalui_state_empty));
    }

    public void showEmpty(String message) {
        show(STATUS_EMPTY, message);
    }

    public void showError() {
        show(STATUS_ERROR, getContext().getString(R.string.globalui_state_error));
    }

    public void showError(String message) {
        show(STATUS_ERROR, message);
    }

    private void show(int newStatus, String message) {
        status = newStatus;
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            messageView = new TextView(getContext());
            messageView.setGravity(Gravity.CENTER);
            messageView.setOnClickListener(v -> {
                if (status == STATUS_ERROR && retryListener != null) {
                    retryListener.onClick(v);
                }
            });
            addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean stateView = child == loadingView || child == messageView;
            child.setVisibility(stateView ? GONE : (newStatus == STATUS_CONTENT ? VISIBLE : GONE));
        }
        loadingView.setVisibility(newStatus == STATUS_LOADING ? VISIBLE : GONE);
        messageView.setVisibility(message != null ? VISIBLE : GONE);
        messageView.setText(message);
    }
}
