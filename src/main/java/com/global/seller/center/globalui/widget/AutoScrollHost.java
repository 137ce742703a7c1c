/*
 * Wraps a ViewPager2 and advances it one page at a time on a timer, optionally wrapping around at
 * either end. startAutoScroll queues a delayed message, and SafeScrollHandler answers it by
 * calling scrollOnce and queuing the next message. The loop continues until stopAutoScroll removes
 * the pending message. attach must be called once the pager has its adapter, so that
 * DataChangeObserver can reschedule the timer on data changes. When stopScrollWhenTouch is set, a
 * touch down pauses scrolling and an up or cancel resumes it.
 */
package com.global.seller.center.globalui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.base.view.NestedScrollableHost;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

/**
 *
 * 自动循环滚动 {@link ViewPager2} 组件
 */
public class AutoScrollHost extends NestedScrollableHost {

    /**
     * 默认间隔时间
     */
    public static final int DEFAULT_INTERVAL = 1500;

    /**
     * The only message code the timer uses; removing messages with this code cancels any pending
     * scroll.
     */
    private static final int SCROLL_WHAT = 0;
    /**
     * 向左
     */
    public static final int LEFT = 0;
    /**
     * 向右
     */
    public static final int RIGHT = 1;

    @IntDef({LEFT, RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Direction {}


    /**
     * Delay in milliseconds between scrolls, 1500 unless XML sets it; read each time a message is
     * queued, so setInterval applies from the next scheduling.
     */
    private long interval;

    /**
     * 开启自动滚动
     */
    private boolean isAutoScroll;

    @Direction
    private int direction;

    /** 是否循环滚动 */
    private boolean isCycle = true;

    private boolean stopScrollWhenTouch = true;

    private boolean isBorderAnimation = true;

    /**
     * Set only when a touch down paused an active auto scroll, so the later up or cancel resumes
     * only a scroll the touch itself stopped.
     */
    private boolean isStopByTouch = false;

    @Nullable
    private RecyclerView.AdapterDataObserver pagerAdapterObserver;
    /**
     * The adapter the observer is registered with, kept so that a later attach can unregister from
     * it first.
     */
    private RecyclerView.Adapter<?> adapter;
    private final Handler handler;

    /**
     * 数据集改变时，若处于自动滚动状态则重新安排滚动
     */
    private void dataSetChanged() {
        if (isAutoScroll) {
            // Restarts the countdown with a full interval, so a data change postpones the next
            // page turn rather than firing it early.
            sendScrollMessage(interval);
        }
    }

    public AutoScrollHost(@NonNull Context context) {
        this(context, null);
    }

    private void sendScrollMessage(long delay) {
        // 每次都要先移除，再加载
        handler.removeMessages(SCROLL_WHAT);
        // With no pager, no adapter or fewer than two items nothing is queued, which ends the loop
        // until something schedules again.
        if (shouldScroll()) {
            handler.sendEmptyMessageDelayed(SCROLL_WHAT, delay);
        }
    }

    public AutoScrollHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, com.sc.lazada.R.attr.autoScrollHostStyle);
    }

    public AutoScrollHost(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public AutoScrollHost(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // 初始化默认属性
        TypedArray array = getContext().obtainStyledAttributes(attrs, com.sc.lazada.R.styleable.AutoScrollHost, defStyleAttr, defStyleRes);
        interval = array.getInt(com.sc.lazada.R.styleable.AutoScrollHost_autoScrollInterval, DEFAULT_INTERVAL);
        direction = array.getInt(com.sc.lazada.R.styleable.AutoScrollHost_autoScrollDirection, RIGHT);
        isCycle = array.getBoolean(com.sc.lazada.R.styleable.AutoScrollHost_autoScrollCycle, isCycle);
        stopScrollWhenTouch = array.getBoolean(com.sc.lazada.R.styleable.AutoScrollHost_stopScrollWhenTouch, stopScrollWhenTouch);
        isBorderAnimation = array.getBoolean(com.sc.lazada.R.styleable.AutoScrollHost_autoScrollBorderAnimation, isBorderAnimation);
        boolean nestedScrollEnable = array.getBoolean(com.sc.lazada.R.styleable.AutoScrollHost_nestedScrollEnabled, false);
        array.recycle();
        setNestedScrollEnable(nestedScrollEnable);
        // The no-argument Handler binds to the constructing thread's looper, normally the main
        // thread on which setCurrentItem must run.
        handler = new SafeScrollHandler(this);
    }

    public int getDirection() {
        return direction;
    }

    public long getInterval() {
        return interval;
    }

    public boolean isBorderAnimation() {
        return isBorderAnimation;
    }

    public boolean isCycle() {
        return isCycle;
    }

    public boolean isStopScrollWhenTouch() {
        return stopScrollWhenTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 分发滑动事件
        int actionMasked = ev.getActionMasked();
        if (stopScrollWhenTouch) {
            // A down pauses scrolling only while auto scroll is on; if scrolling was already off,
            // the matching up leaves it off.
            if (MotionEvent.ACTION_DOWN == actionMasked && isAutoScroll) {
                isStopByTouch = true;
                stopAutoScroll();
            } else if (MotionEvent.ACTION_UP == actionMasked || MotionEvent.ACTION_CANCEL == actionMasked) {
                if (isStopByTouch) {
                    isStopByTouch = false;
                    startAutoScroll();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean shouldScroll() {
        if (null == viewPager2) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        return adapter != null && adapter.getItemCount() > 1;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        isBorderAnimation = borderAnimation;
    }

    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    public void setDirection(@Direction int direction) {
        this.direction = direction;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    /**
     * 单次滚动一个指定的位置
     */
    public void scrollOnce() {
        // 先拿到 ViewPager2 再拿到位置
        if (null == viewPager2) {
            return;
        }
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        int currentItem = viewPager2.getCurrentItem();
        if (null == adapter) {
            return;
        }
        int itemCount = adapter.getItemCount();
        // 没有内容要滚动，直接返回
        if (itemCount <= 1) {
            return;
        }

        // With 3 items moving RIGHT from item 2, the target 3 equals itemCount and wraps to 0;
        // moving LEFT from item 0, the target -1 wraps to item 2. With isCycle false the pager
        // stays put at either end.
        currentItem = direction == LEFT ? currentItem - 1 : currentItem + 1;
        if (currentItem < 0) {
            // 向左滚动了
            if (isCycle) {
                // Wrap-around jumps animate only if isBorderAnimation is set, while ordinary steps
                // always animate.
                viewPager2.setCurrentItem(itemCount - 1, isBorderAnimation);
            }
        } else if (currentItem == itemCount ) {
            // 向右滚动了
            if (isCycle) {
                viewPager2.setCurrentItem(0, isBorderAnimation);
            }
        } else {
            viewPager2.setCurrentItem(currentItem, true);
        }
    }

    public void attach() {
        // Unregisters from the previous adapter first, so a repeated attach neither registers the
        // observer twice nor leaves it on a replaced adapter.
        if (this.adapter != null && this.pagerAdapterObserver != null) {
            this.adapter.unregisterAdapterDataObserver(this.pagerAdapterObserver);
        }
        if (this.viewPager2 == null) {
            return;
        }
        // 获取对应的 adapter
        this.adapter = this.viewPager2.getAdapter();
        if (this.adapter != null) {
            if (this.pagerAdapterObserver == null) {
                this.pagerAdapterObserver = new DataChangeObserver();
            }

            this.adapter.registerAdapterDataObserver(this.pagerAdapterObserver);
            // If auto scroll was turned on before the adapter existed, scheduling starts here.
            if (isAutoScroll) {
                // 初始化的时候就要执行 startAutoScroll
                startAutoScroll();
            }
        } else {
            handler.removeMessages(SCROLL_WHAT);
        }
    }

    /**
     * Every kind of adapter change funnels into dataSetChanged, which reschedules only while auto
     * scroll is on.
     */
    public class DataChangeObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            dataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            dataSetChanged();
        }

        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            dataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            dataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            dataSetChanged();
        }
    }

    /**
     * 开始自动滚动
     */
    public void startAutoScroll() {
        isAutoScroll = true;
        // The first page turn comes after one full interval, not immediately.
        sendScrollMessage(interval);
    }

    /**
     * 停止自动滚动
     */
    public void stopAutoScroll() {
        isAutoScroll = false;
        // Removing the message is what halts the loop, because the handler queues the next message
        // without checking isAutoScroll.
        handler.removeMessages(SCROLL_WHAT);
    }

    public static class SafeScrollHandler extends Handler {

        /**
         * Weak, so a pending delayed message does not keep a detached view alive; once the view is
         * collected, the message is ignored and the loop ends.
         */
        public final WeakReference<AutoScrollHost> hostRef;

        public SafeScrollHandler(AutoScrollHost host) {
            hostRef = new WeakReference<>(host);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SCROLL_WHAT:
                    AutoScrollHost host = hostRef.get();
                    if (host != null) {
                        // 滚动一次，并安排下一次滚动
                        host.scrollOnce();
                        // Queues the next turn after every scroll; sendScrollMessage skips queuing
                        // once fewer than two items remain.
                        host.sendScrollMessage(host.interval);
                    }
            }
        }
    }
}
