/*
 * Shows a modal loading dialog whose image spins for as long as the dialog is started. onCreate
 * inflates the layout and keeps the title and spinner views, onStart builds and starts a fresh
 * rotation animator, and onStop cancels it and drops it, so each show gets a new animator. Touches
 * outside the dialog do not cancel it unless the layout-id form of setContentView is used, which
 * turns that back on.
 */
package com.sc.lazada.addproduct.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblaren.sellercenter.R;
import com.global.seller.center.middleware.kit.utils.ScreenUtil;

public class LoadingDialog extends Dialog {
    public TextView titleView;
    public ImageView loadingView;
    /**
     * Only set between onStart and onStop; null at other times, which onStop checks before
     * cancelling.
     */
    private ObjectAnimator animator;

    public LoadingDialog(@NonNull Context context) {
        // Uses the dedicated loading theme; the other two constructors leave styling to the
        // caller.
        super(context, R.style.LazLoadingDialog);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so sizing comes from the window rather than from layout
        // params of a container.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_smart_loading, null);
        titleView = contentView.findViewById(R.id.tv_title);
        loadingView = contentView.findViewById(R.id.iv_loading);
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // One turn every 800 ms, repeating forever at constant speed; ending at 359 rather than
        // 360 keeps the last frame from matching the first at the loop seam.
        animator = ObjectAnimator.ofFloat(loadingView, "rotation", 0, 359);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(800);
        animator.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // clearAnimation only stops view animations, so the cancel below is what actually halts
        // the property animator.
        loadingView.clearAnimation();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Applies only when content is set from a layout id: the window is centred, sized to 80% of
     * screen width (for example 1080 px gives 864), and outside touches cancel the dialog.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (ScreenUtil.getScreenWidth() * 0.8);
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }
}
