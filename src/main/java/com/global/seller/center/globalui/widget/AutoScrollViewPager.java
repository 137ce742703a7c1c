/*
 * Extends ViewPager so it steps to the next page on a timer, driven by a chain of handler
 * messages. startAutoScroll or scheduleAutoScroll queue one delayed message, and ScrollHandler
 * advances a page and queues the next one. stopAutoScroll, a null adapter or too few pages end the
 * chain. Settings come from styled attributes read in the constructor and from the public setters.
 * A CustomDurationScroller swapped in by reflection lets automatic steps and swipes run at
 * different speeds, and the handler switches its factor around each automatic step. Touches pause
 * and resume the chain, and an adapter observer restarts the countdown when the data changes.
 */
package com.global.seller.center.globalui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sc.lazada.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class AutoScrollViewPager extends ViewPager {
    // 两次自动滚动的时间间隔，单位：毫秒
     public long interval ;
     /**
      * One of the DIRECTION_ constants; advancePage steps back for DIRECTION_LEFT, does nothing
      * for DIRECTION_NONE and steps forward for any other value, including ints assigned directly
      * to this public field.
      */
     public int direction ;
    // 是否是循環自动滚动，true : 循环 ; false : 在循环到头后滚动到终点后结束 ;
     public boolean cycle ;
    // 手势滑动时是否停止自动滚动
     public boolean stopScrollWhenTouch ;
    // 到达左右边界时是否带有动画效果
     public boolean borderAnimation ;
    // 自动滚动因子，用于调控自动滚动的滚动时间
     public float autoScrollDurationFactor;

    // 手动滚动因子
     public float swipeScrollDurationFactor;
     /**
      * True from startAutoScroll until stopAutoScroll; setAdapter and the adapter observer restart
      * scheduling only while it is set, and clearing the adapter leaves it set so a later adapter
      * resumes scrolling.
      */
     public boolean autoScrolling;
     /**
      * Set only when a touch paused an active auto scroll, so lifting the finger resumes only what
      * the touch stopped.
      */
     public boolean resumeAutoScroll;
    /**
     * Null when the reflective swap in initScroller fails; every user then falls back to timing by
     * interval alone.
     */
    @Nullable public CustomDurationScroller scroller ;
    public AdapterObserver adapterObserver;
    /**
     * Created in the constructor before initScroller; every scroll tick for this pager is posted
     * through it.
     */
    public final Handler scrollHandler;
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;
    /**
     * Milliseconds between ticks when no autoScrollInterval attribute is given.
     */
    public static final int DEFAULT_INTERVAL = 1500;
    public static final int DIRECTION_NONE = -1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DIRECTION_NONE ,DIRECTION_LEFT ,DIRECTION_RIGHT})
    public @interface Direction{
    }
    public AutoScrollViewPager(@NonNull Context context){
        this(context, null);
    }

    /**
     * Fields get their defaults first so each styled attribute lookup can fall back to them; the
     * TypedArray is recycled once every value has been read.
     */
    public AutoScrollViewPager(@NonNull Context context,@Nullable AttributeSet attrs){
        super(context, attrs);
        cycle = true;
        stopScrollWhenTouch = true;
        borderAnimation = true;
        autoScrollDurationFactor = 1.0f;
        swipeScrollDurationFactor = 1.0f;
        autoScrolling = false;
        resumeAutoScroll = false;
        this.scroller = null;
        @SuppressLint("CustomViewStyleable") TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.AutoScrollViewPager, R.attr.autoScrollViewPagerStyle, 0);
        interval = typedArray
                .getInt(R.styleable.AutoScrollViewPager_autoScrollInterval, DEFAULT_INTERVAL);
        direction = typedArray
                .getInt(R.styleable.AutoScrollViewPager_autoScrollDirection, DIRECTION_RIGHT);
        cycle = typedArray.getBoolean(R.styleable.AutoScrollViewPager_autoScrollCycle, cycle);
        stopScrollWhenTouch = typedArray
                .getBoolean(R.styleable.AutoScrollViewPager_stopScrollWhenTouch, stopScrollWhenTouch);
        borderAnimation = typedArray
                .getBoolean(R.styleable.AutoScrollViewPager_autoScrollBorderAnimation, borderAnimation);
        autoScrollDurationFactor = typedArray
                .getFloat(R.styleable.AutoScrollViewPager_autoScrollFactor,
                        autoScrollDurationFactor);
        swipeScrollDurationFactor = typedArray
                .getFloat(R.styleable.AutoScrollViewPager_autoScrollSwipeFactor,
                        swipeScrollDurationFactor);
        typedArray.recycle();
        scrollHandler = new ScrollHandler(this);
        initScroller();
    }
    /**
     * Moves one page in the current direction. DIRECTION_LEFT steps back, DIRECTION_NONE stays and
     * any other value steps forward. Nothing happens with fewer than 2 pages. At an end it wraps
     * only when cycle is true, otherwise it stays put while ticks continue. Example: n=3, item 2,
     * right: 3==n, so it goes to item 0.
     */
    public void advancePage(){
        PagerAdapter adapter = this.getAdapter();
        int curr = this.getCurrentItem();
        if(adapter != null){
            int n = adapter.getCount();
            if(n > 1 && direction != DIRECTION_NONE){
                if(direction==DIRECTION_LEFT){
                    curr--;
                }else{
                    curr++;
                }
                if(curr<0){
                    if(cycle){
                        // At an end the jump animates only when borderAnimation is true, while
                        // ordinary steps below always animate.
                        this.setCurrentItem(n-1, borderAnimation);
                    }
                }else if(curr==n){
                    if(cycle){
                        this.setCurrentItem(0, borderAnimation);
                    }
                }else{
                    this.setCurrentItem(curr, true);
                }
            }
        }
    }
    /**
     * Holds the pager only weakly, so a queued tick does not keep the view reachable; once the
     * view is collected, get() returns null and no further tick is posted, ending the chain.
     */
    public static class ScrollHandler extends Handler{
        public final WeakReference<AutoScrollViewPager> pagerReference;
        public ScrollHandler(AutoScrollViewPager viewPager){
            super();
            this.pagerReference = new WeakReference<>(viewPager);
        }
        @Override
        public void handleMessage(@NonNull Message message){
            super.handleMessage(message);
            // Message code 0, the value of DIRECTION_LEFT, marks a scroll tick whatever the
            // pager's direction is.
            if(message.what == DIRECTION_LEFT){
                AutoScrollViewPager pager = pagerReference.get();
                if(pager != null){
                    if(getScroller(pager) != null){
                        // The auto factor applies only to the step made by advancePage; the swipe
                        // factor is put back right after, so user drags keep their own speed.
                        getScroller(pager).setScrollDurationFactor(getAutoScrollDurationFactor(pager));
                    }
                    pager.advancePage();
                    if(getScroller(pager) != null){
                        getScroller(pager).setScrollDurationFactor(getSwipeScrollDurationFactor(pager));
                        // The next tick waits the interval plus the scroller's reported duration,
                        // so the pause counts from about the end of the animation; e.g. interval
                        // 1500 and duration 400 give 1900 ms.
                        postAutoScroll(pager, readInterval(pager) + getScroller(pager).getDuration());
                    }else{
                        postAutoScroll(pager, readInterval(pager));
                    }
                }
            }
        }
    }
    /**
     * Removes any pending tick first so at most one is queued, then posts a new one only when the
     * adapter has more than one page; with 0 or 1 page nothing stays queued.
     */
    public final void scheduleAutoScroll(long delayTimeInMills){
        scrollHandler.removeMessages(DIRECTION_LEFT);
        if(this.canAutoScroll()){
            scrollHandler.sendEmptyMessageDelayed(DIRECTION_LEFT, delayTimeInMills);
        }
    }
    /**
     * Reads ViewPager's private mScroller and static sInterpolator fields by reflection and
     * installs a CustomDurationScroller built with that interpolator; an exception before the
     * final set leaves scroller null and ViewPager's own scroller in place.
     */
    public final void initScroller(){
        try{
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            @SuppressLint("PrivateApi") Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            this.scroller = new CustomDurationScroller(this.getContext(), (Interpolator)interpolatorField.get((Object)null));
            scrollerField.set(this, this.scroller);
        } catch (Exception e) {
            e.printStackTrace();
            this.scroller = null;
        }
    }
    public final boolean canAutoScroll(){
        PagerAdapter adapter = this.getAdapter();
        if(adapter != null){
            int count = adapter.getCount();
            return count > 1;
        }else{
            return false;
        }
    }
    /**
     * Moves the single AdapterObserver from the old adapter to the new one, so changes to a
     * replaced adapter no longer restart scrolling; a null adapter cancels the pending tick but
     * leaves autoScrolling unchanged.
     */
    public void setAdapter(@Nullable PagerAdapter adapter){
        PagerAdapter oldAdapter = this.getAdapter();
        if(oldAdapter != null && adapterObserver != null){
            oldAdapter.unregisterDataSetObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        if(adapter != null){
            if(adapterObserver == null){
                adapterObserver = new AdapterObserver();
            }
            adapter.registerDataSetObserver(adapterObserver);
            if(autoScrolling){
                startAutoScroll();
            }
        }else{
            scrollHandler.removeMessages(DIRECTION_LEFT);
        }
    }
    /**
     * The first delay adds the scroller's last duration, rescaled from the auto factor to the
     * swipe factor; e.g. interval 1500, duration 600, auto factor 2 and swipe factor 1 give 1500 +
     * 600/2*1 = 1800 ms. With no adapter or only one page, nothing is posted, but autoScrolling is
     * still set.
     */
    public void startAutoScroll(){
        autoScrolling = true;
        long totalDuration = interval;
        if(scroller != null){
            totalDuration = interval + (long)(scroller.getDuration()/autoScrollDurationFactor * swipeScrollDurationFactor);
        }
        scheduleAutoScroll(totalDuration);
    }
    public void stopAutoScroll(){
        autoScrolling = false;
        scrollHandler.removeMessages(DIRECTION_LEFT);
    }
    /**
     * With stopScrollWhenTouch on, a press pauses an active chain and the matching up or cancel
     * restarts it with a fresh startAutoScroll delay; the event is passed on to ViewPager in every
     * case.
     */
    public boolean dispatchTouchEvent(MotionEvent event){
        int action = event.getActionMasked();
        if(stopScrollWhenTouch){
            if(action == MotionEvent.ACTION_DOWN && autoScrolling){
                resumeAutoScroll = true;
                stopAutoScroll();
            }else if((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                    && resumeAutoScroll){
                resumeAutoScroll = false;
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void setDirection(@Direction  int direction){
        this.direction = direction;
    }
    public int getDirection(){
        return direction;
    }

    public void setInterval(long interval){
        this.interval = interval;
    }
    public long getInterval(){
        return interval;
    }

    public void setCycle(boolean cycle){
        this.cycle = cycle;
    }
    public boolean isCycle(){
        return cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch){
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }
    public boolean isStopScrollWhenTouch(){
        return stopScrollWhenTouch;
    }

    public void setBorderAnimation(boolean borderAnimation){
        this.borderAnimation = borderAnimation;
    }
    public boolean isBorderAnimation(){
        return borderAnimation;
    }

    /**
     * Takes effect on the next automatic step, because ScrollHandler applies it to the scroller
     * before every advancePage; it also enters the delay computed by startAutoScroll.
     */
    public void setAutoScrollDurationFactor(float autoScrollDurationFactor){
        this.autoScrollDurationFactor = autoScrollDurationFactor;
    }

    /**
     * Reaches the scroller only after the next automatic step; until then the scroller keeps
     * whatever factor it had.
     */
    public void setSwipeScrollDurationFactor(float swipeScrollDurationFactor){
        this.swipeScrollDurationFactor = swipeScrollDurationFactor;
    }

    /**
     * These static accessors give ScrollHandler, which holds only a pager reference, access to the
     * pager's fields and scheduling.
     */
    public static boolean isAutoScrolling(AutoScrollViewPager autoScrollViewPager) {
        return autoScrollViewPager.autoScrolling;
    }

    public static CustomDurationScroller getScroller(AutoScrollViewPager autoScrollViewPager) {
        return autoScrollViewPager.scroller;
    }

    public static float getAutoScrollDurationFactor(AutoScrollViewPager autoScrollViewPager) {
        return autoScrollViewPager.autoScrollDurationFactor;
    }

    public static float getSwipeScrollDurationFactor(AutoScrollViewPager autoScrollViewPager) {
        return autoScrollViewPager.swipeScrollDurationFactor;
    }

    public static long readInterval(AutoScrollViewPager autoScrollViewPager) {
        return autoScrollViewPager.interval;
    }

    public static void postAutoScroll(AutoScrollViewPager autoScrollViewPager, long delayTimeInMills) {
        autoScrollViewPager.scheduleAutoScroll(delayTimeInMills);
    }

    /**
     * Registered on the current adapter by setAdapter; on any change or invalidation during auto
     * scrolling it restarts the countdown, and because canAutoScroll is checked again, a count
     * that drops to one page stops the ticks.
     */
    public class AdapterObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            if (isAutoScrolling(AutoScrollViewPager.this)) {
                startAutoScroll();
            }
        }

        @Override
        public void onInvalidated() {
            if (isAutoScrolling(AutoScrollViewPager.this)) {
                startAutoScroll();
            }
        }
    }

}
