/*
 * Wraps a LinearLayout so that registered ViewLifeCycleListener instances can observe, and in part
 * take over, the layout's lifecycle, drawing and input callbacks. Listeners are kept in one list
 * in registration order and are added, queried and removed through the IRootView methods. Every
 * override walks that list and also calls the LinearLayout implementation. Void callbacks notify
 * all listeners first and then run super, except dispatchDraw, which runs super first. Boolean
 * callbacks call every listener, OR their results together, and fall back to super only when none
 * returned true.
 */
package com.tmall.wireless.windowhook.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;

/**
 * Root view that forwards its lifecycle and input callbacks to the registered {@link ViewLifeCycleListener}s.
 * For boolean callbacks, the super implementation is only invoked when no listener handled the event.
 */
public final class LinearLayoutRootView extends LinearLayout implements IRootView {

    /**
     * Listeners in registration order; each forwarded callback visits them front to back.
     * Duplicates are kept, so a listener added twice is called twice per event. Every callback
     * iterates with for-each, so listeners must not be added or removed from inside a forwarded
     * callback; the LinkedList iterator would throw ConcurrentModificationException.
     */
    LinkedList<ViewLifeCycleListener> viewLifeCycleListeners = new LinkedList<ViewLifeCycleListener>();

    public LinearLayoutRootView(Context context) {
        super(context);
    }

    public LinearLayoutRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21. The annotation silences
     * the lint check but adds no runtime guard, so callers must check the SDK level before using
     * this constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LinearLayoutRootView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void addViewLifeCycleListener(ViewLifeCycleListener viewLifeCycleListener) {
        // Null is rejected up front so the dispatch loops never call a method on a null element.
        if (viewLifeCycleListener == null) {
            throw new IllegalArgumentException();
        }

        // Appends at the tail, so a listener registered later is notified after earlier ones in
        // every callback.
        viewLifeCycleListeners.add(viewLifeCycleListener);
    }

    @Override
    public boolean containViewLifeCycleListener(ViewLifeCycleListener gestureDetector) {
        // Membership uses the listener's equals, so an equal but distinct instance counts as
        // present.
        return viewLifeCycleListeners.contains(gestureDetector);
    }

    @Override
    public boolean containViewLifeCycleListenerClass(Class viewLifeCycleListenerClass) {
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) {
            // Exact runtime-class match with ==, so subclasses do not count. For example, if only
            // an instance of B extends A is registered, querying A returns false. With an empty
            // list the method returns false.
            if (viewLifeCycleListener.getClass() == viewLifeCycleListenerClass) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeViewLifeCycleListener(ViewLifeCycleListener viewLifeCycleListener) {
        // LinkedList.remove(Object) drops only the first equal element, so a listener added twice
        // stays registered once after one removal; removing an absent listener changes nothing.
        viewLifeCycleListeners.remove(viewLifeCycleListener);
    }

    @Override
    public void dispatchConfigurationChanged(Configuration configuration) {
        // Listeners learn of the new configuration before the layout and, through super, its
        // children do.
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) viewLifeCycleListener.dispatchConfigurationChanged(configuration);
        super.dispatchConfigurationChanged(configuration);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // super runs first so the children are already on the canvas; anything a listener draws
        // lands on top of them.
        super.dispatchDraw(canvas);
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) viewLifeCycleListener.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        boolean intercept = false;
        // |= does not short-circuit, so every listener sees the event even after an earlier one
        // returned true. Example: results false, true, false give intercept true, all three
        // listeners ran, and super is skipped.
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) intercept |= viewLifeCycleListener.dispatchKeyEvent(keyEvent);
        // super runs only when no listener claimed the event; with an empty list intercept stays
        // false and the result is exactly super's.
        if (!intercept) intercept = super.dispatchKeyEvent(keyEvent);
        return intercept;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent keyEvent) {
        boolean intercept = false;
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) intercept |= viewLifeCycleListener.dispatchKeyEventPreIme(keyEvent);
        if (!intercept) intercept = super.dispatchKeyEventPreIme(keyEvent);
        return intercept;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        boolean intercept = false;
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) intercept |= viewLifeCycleListener.dispatchKeyShortcutEvent(keyEvent);
        if (!intercept) intercept = super.dispatchKeyShortcutEvent(keyEvent);
        return intercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean intercept = false;
        // A true from any listener keeps super.dispatchTouchEvent from running, so this layout's
        // children and its own onTouchEvent never receive that event.
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) intercept |= viewLifeCycleListener.dispatchTouchEvent(motionEvent);
        if (!intercept) intercept = super.dispatchTouchEvent(motionEvent);
        return intercept;
    }

    @Override
    public void dispatchVisibilityChanged(View changedView, int visibility) {
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) viewLifeCycleListener.dispatchVisibilityChanged(changedView, visibility);
        super.dispatchVisibilityChanged(changedView, visibility);
    }

    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus) {
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) viewLifeCycleListener.dispatchWindowFocusChanged(hasFocus);
        super.dispatchWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        // Listeners are notified before the framework's attach handling in super, following the
        // listeners-then-super order of the void callbacks.
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) viewLifeCycleListener.onAttachedToWindow();
        super.onAttachedToWindow();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) viewLifeCycleListener.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) viewLifeCycleListener.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDisplayHint(int hint) {
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) viewLifeCycleListener.onDisplayHint(hint);
        super.onDisplayHint(hint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Listeners paint before super.onDraw, so whatever the layout draws itself goes over their
        // output; drawing above the children belongs in dispatchDraw.
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) viewLifeCycleListener.onDraw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean intercept = false;
        // Same rule as the dispatch methods: all listeners run, and super handles the key only if
        // every listener returned false.
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) intercept |= viewLifeCycleListener.onKeyDown(keyCode, keyEvent);
        if (!intercept) intercept = super.onKeyDown(keyCode, keyEvent);
        return intercept;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent keyEvent) {
        boolean intercept = false;
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) intercept |= viewLifeCycleListener.onKeyLongPress(keyCode, keyEvent);
        if (!intercept) intercept = super.onKeyLongPress(keyCode, keyEvent);
        return intercept;
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent keyEvent) {
        boolean intercept = false;
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) intercept |= viewLifeCycleListener.onKeyMultiple(keyCode, repeatCount, keyEvent);
        if (!intercept) intercept = super.onKeyMultiple(keyCode, repeatCount, keyEvent);
        return intercept;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        boolean intercept = false;
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) intercept |= viewLifeCycleListener.onKeyPreIme(keyCode, keyEvent);
        if (!intercept) intercept = super.onKeyPreIme(keyCode, keyEvent);
        return intercept;
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent keyEvent) {
        boolean intercept = false;
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) intercept |= viewLifeCycleListener.onKeyShortcut(keyCode, keyEvent);
        if (!intercept) intercept = super.onKeyShortcut(keyCode, keyEvent);
        return intercept;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        boolean intercept = false;
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) intercept |= viewLifeCycleListener.onKeyUp(keyCode, keyEvent);
        if (!intercept) intercept = super.onKeyUp(keyCode, keyEvent);
        return intercept;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Listeners get the new bounds before super positions the children, so child positions
        // still reflect the previous layout while the listeners run.
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) viewLifeCycleListener.onLayout(changed, left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Listeners receive the raw MeasureSpecs before super measures, so getMeasuredWidth and
        // getMeasuredHeight still hold the previous pass's values while they run.
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) viewLifeCycleListener.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onScrollChanged(int left, int top, int oldL, int oldT) {
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) viewLifeCycleListener.onScrollChanged(left, top, oldL, oldT);
        super.onScrollChanged(left, top, oldL, oldT);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // On the first layout after being added, the old size is 0, e.g. w=1080, h=1920, oldw=0,
        // oldh=0, and listeners see those values unchanged.
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) viewLifeCycleListener.onSizeChanged(w, h, oldw, oldh);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean intercept = false;
        // The framework can reach this from within super.dispatchTouchEvent when no child took the
        // event, so a listener that returned false from dispatchTouchEvent can see the same event
        // again here.
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) intercept |= viewLifeCycleListener.onTouchEvent(motionEvent);
        if (!intercept) intercept = super.onTouchEvent(motionEvent);
        return intercept;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) viewLifeCycleListener.onVisibilityChanged(changedView, visibility);
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) viewLifeCycleListener.onWindowFocusChanged(hasWindowFocus);
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        for (ViewLifeCycleListener viewLifeCycleListener : viewLifeCycleListeners) viewLifeCycleListener.onWindowVisibilityChanged(visibility);
        super.onWindowVisibilityChanged(visibility);
    }
}
