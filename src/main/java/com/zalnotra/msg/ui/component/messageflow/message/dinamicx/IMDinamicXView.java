/*
 * Adds long-press detection on top of the normal touch handling of DinamicXView. A down event
 * schedules a CheckForLongPress after the system long-press timeout, and an up or cancel removes
 * it. If it runs, it calls the listener set through setExtraOnLongClickListener. Every event still
 * passes unchanged to the superclass.
 */
package com.zalnotra.msg.ui.component.messageflow.message.dinamicx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.dx.sdk.DinamicXView;

public class IMDinamicXView extends DinamicXView {

    private View.OnLongClickListener mOnLongClickListener;
    private CheckForLongPress mCheckForLongPress;

    public IMDinamicXView(@NonNull Context context) {
        this(context, null);
    }

    public IMDinamicXView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMDinamicXView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExtraOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // One runnable is created lazily and reused for every gesture.
            if (mCheckForLongPress == null) {
                mCheckForLongPress = new CheckForLongPress();
            }
            this.postDelayed(mCheckForLongPress, ViewConfiguration.getLongPressTimeout());
        }

        // Only UP and CANCEL remove the pending check; move events leave it scheduled.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            this.removeCallbacks(mCheckForLongPress);
        }

        return super.dispatchTouchEvent(ev);
    }

    public final class CheckForLongPress implements Runnable {
        @Override
        public void run() {
            // Without a listener the timeout passes with no effect.
            if (mOnLongClickListener != null) {
                mOnLongClickListener.onLongClick(IMDinamicXView.this);
            }
        }
    }
}
