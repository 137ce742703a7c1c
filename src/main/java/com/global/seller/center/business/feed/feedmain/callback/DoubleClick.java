/*
 * Turns taps on a view into either a single-click or a double-click callback by counting taps and
 * deciding after a delay. Each tap increments the shared clickCount and posts a check to the
 * Handler. The first check to run reports a double click for two or more taps, or a single click
 * for one, and then resets the counter.
 */
package com.global.seller.center.business.feed.feedmain.callback;

import android.os.Handler;
import android.view.View;

/**
 * 双击监听器
 */
public class DoubleClick implements View.OnClickListener {

    public final DoubleClickListener listener;
    public final Handler handler = new Handler();
    // 重复点击间隔
    public long delayMillis;

    public boolean inProgress = false;
    public int clickCount;

    public DoubleClick(DoubleClickListener listener) {
        this(listener, 200L);
        delayMillis = 200L;
    }

    /**
     * @param listener     按钮事件监听器
     * @param delayMillis  重复点击时间间隔
     */
    public DoubleClick(DoubleClickListener listener, long delayMillis) {
        this.listener = listener;
        this.delayMillis = delayMillis;
    }

    @Override
    public void onClick(final View view) {
        if(inProgress){
            return;
        }
        inProgress = true;
        clickCount++;
        // For taps at 0 and 100 ms with a 200 ms delay, the check at 200 sees 2 and fires
        // onDoubleClick, then resets to 0. The later check at 300 sees 0 and does nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (clickCount >= 2) {
                    listener.onDoubleClick(view);
                }
                if (clickCount == 1) {
                    listener.onSingleClick(view);
                }
                /** After the action of single click or double click, reset the click count */
                clickCount = 0;
            }
        }, delayMillis);
        inProgress = false;
    }

    public interface DoubleClickListener {
        void onSingleClick(View view);
        void onDoubleClick(View view);
    }
}
