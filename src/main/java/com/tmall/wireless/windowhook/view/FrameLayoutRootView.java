/*
 * A FrameLayout used as a root view that relays its drawing, layout, input, focus, visibility and
 * attach callbacks to a list of registered listeners. Notification callbacks run every listener
 * and then the superclass, except dispatchDraw, which draws the children first. Event callbacks
 * that return a boolean call every listener and run the superclass only when none of them returned
 * true. This lets listeners consume input before the normal view handling. Each constructor
 * creates the listener list.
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
import android.widget.FrameLayout;

import java.util.LinkedList;

public final class FrameLayoutRootView extends FrameLayout implements IRootView {

    /**
     * Listeners are kept in registration order. The same listener may appear more than once and is
     * then called once per entry.
     */
    LinkedList<ViewLifeCycleListener> viewLifeCycleListeners;

    public FrameLayoutRootView(Context context) {

        super(context);
        viewLifeCycleListeners = new LinkedList<ViewLifeCycleListener>();
    }

    @Override
    public void addViewLifeCycleListener(ViewLifeCycleListener viewLifeCycleListener) {

        // Null is rejected with IllegalArgumentException so the dispatch loops never meet a null
        // element.
        if (viewLifeCycleListener != null) {

            viewLifeCycleListeners.add(viewLifeCycleListener);
        } else {

            throw new IllegalArgumentException();
        }
    }

    public FrameLayoutRootView(Context context, AttributeSet attrs) {

        super(context, attrs);
        viewLifeCycleListeners = new LinkedList<ViewLifeCycleListener>();
    }

    public FrameLayoutRootView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        viewLifeCycleListeners = new LinkedList<ViewLifeCycleListener>();
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public FrameLayoutRootView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
        viewLifeCycleListeners = new LinkedList<ViewLifeCycleListener>();
    }

    @Override
    public boolean containViewLifeCycleListener(ViewLifeCycleListener viewLifeCycleListener) {

        // Uses equals, so matching depends on the listener's own equality.
        return viewLifeCycleListeners.contains(viewLifeCycleListener);
    }

    @Override
    public boolean containViewLifeCycleListenerClass(Class<? extends ViewLifeCycleListener> viewLifeCycleListenerClass) {

        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            // This is an exact class comparison, so a subclass does not match. For example, asking
            // for class A when only a listener of class B extends A is registered returns false.
            if (theListener.getClass() == viewLifeCycleListenerClass) {

                return true;
            }
        }

        return false;
    }

    @Override
    public void removeViewLifeCycleListener(ViewLifeCycleListener viewLifeCycleListener) {

        // Removes only the first occurrence, so a listener added twice stays registered once more.
        viewLifeCycleListeners.remove(viewLifeCycleListener);
    }

    @Override
    public void dispatchConfigurationChanged(Configuration newConfig) {

        // The superclass dispatch also calls this view's onConfigurationChanged, so listeners
        // receive both this callback and onConfigurationChanged for one change.
        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            theListener.dispatchConfigurationChanged(newConfig);
        }

        super.dispatchConfigurationChanged(newConfig);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        // Children are drawn first, so anything a listener draws on the canvas appears above them.
        super.dispatchDraw(canvas);
        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            theListener.dispatchDraw(canvas);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        boolean handled = false;

        // The non-short-circuit | means every listener sees the event even after one has handled
        // it. With two listeners returning true and then false, both run, handled ends true, and
        // the superclass dispatch that would deliver the key to focused children is skipped.
        for (ViewLifeCycleListener l : viewLifeCycleListeners) {

            handled = handled | l.dispatchKeyEvent(event);
        }

        return handled ? handled : super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {

        boolean handled = false;

        for (ViewLifeCycleListener l : viewLifeCycleListeners) {

            // Uses the same consume-or-forward rule as dispatchKeyEvent, applied before the input
            // method sees the key.
            handled = handled | l.dispatchKeyEventPreIme(event);
        }

        return handled ? handled : super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {

        boolean handled = false;

        for (ViewLifeCycleListener l : viewLifeCycleListeners) {

            // A true from any listener stops the superclass from offering the shortcut to the view
            // hierarchy.
            handled = handled | l.dispatchKeyShortcutEvent(event);
        }

        return handled ? handled : super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        boolean handled = false;

        // If a listener returns true, super.dispatchTouchEvent is not called, so neither the
        // children nor this view's onTouchEvent receive the event. Consuming an ACTION_DOWN this
        // way means the children never start that gesture.
        for (ViewLifeCycleListener l : viewLifeCycleListeners) {

            handled = handled | l.dispatchTouchEvent(event);
        }

        return handled ? handled : super.dispatchTouchEvent(event);
    }

    @Override
    public void dispatchVisibilityChanged(View changedView, int visibility) {

        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            // The superclass call also reaches onVisibilityChanged, so listeners are notified
            // through both callbacks for one change.
            theListener.dispatchVisibilityChanged(changedView, visibility);
        }

        super.dispatchVisibilityChanged(changedView, visibility);
    }

    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus) {

        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            // The superclass dispatch also calls onWindowFocusChanged, so listeners see each focus
            // change twice.
            theListener.dispatchWindowFocusChanged(hasFocus);
        }

        super.dispatchWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {

        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            // Listeners hear about attachment before the superclass runs its own attach handling.
            theListener.onAttachedToWindow();
        }

        super.onAttachedToWindow();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            theListener.onConfigurationChanged(newConfig);
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {

        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            // Listeners run before the superclass's detach handling.
            theListener.onDetachedFromWindow();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onDisplayHint(int hint) {

        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            theListener.onDisplayHint(hint);
        }

        super.onDisplayHint(hint);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Listeners draw before the superclass onDraw, so its output covers theirs. This differs
        // from dispatchDraw, whose listeners draw last.
        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            theListener.onDraw(canvas);
        }

        super.onDraw(canvas);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean handled = false;
        for (ViewLifeCycleListener l : viewLifeCycleListeners) {

            // All listeners are asked, and the superclass default runs only if none returned true.
            handled = handled | l.onKeyDown(keyCode, event);
        }

        return handled ? handled : super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {

        boolean handled = false;
        for (ViewLifeCycleListener l : viewLifeCycleListeners) {

            handled = handled | l.onKeyLongPress(keyCode, event);
        }

        return handled ? handled : super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {

        boolean handled = false;
        for (ViewLifeCycleListener l : viewLifeCycleListeners) {

            handled = handled | l.onKeyMultiple(keyCode, repeatCount, event);
        }

        return handled ? handled : super.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        boolean handled = false;
        for (ViewLifeCycleListener l : viewLifeCycleListeners) {

            handled = handled | l.onKeyPreIme(keyCode, event);
        }

        return handled ? handled : super.onKeyPreIme(keyCode, event);
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {

        boolean handled = false;
        for (ViewLifeCycleListener l : viewLifeCycleListeners) {

            handled = handled | l.onKeyShortcut(keyCode, event);
        }

        return handled ? handled : super.onKeyShortcut(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        boolean handled = false;
        for (ViewLifeCycleListener l : viewLifeCycleListeners) {

            handled = handled | l.onKeyUp(keyCode, event);
        }

        return handled ? handled : super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            // Listeners see the new bounds before the superclass positions the children, so child
            // positions still reflect the previous layout here.
            theListener.onLayout(changed, left, top, right, bottom);
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            // Listeners get the raw measure specs before the superclass measures, so
            // getMeasuredWidth and getMeasuredHeight still hold the previous pass's values here.
            theListener.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            theListener.onScrollChanged(l, t, oldl, oldt);
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            // Sizes are in pixels. When the view has just been added, the old width and height are
            // 0.
            theListener.onSizeChanged(w, h, oldw, oldh);
        }

        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean handled = false;
        for (ViewLifeCycleListener l : viewLifeCycleListeners) {

            // The superclass onTouchEvent, which drives clicks and long presses, runs only when no
            // listener handled the event.
            handled = handled | l.onTouchEvent(event);
        }

        return handled ? handled : super.onTouchEvent(event);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {

        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            theListener.onVisibilityChanged(changedView, visibility);
        }

        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {

        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            theListener.onWindowFocusChanged(hasWindowFocus);
        }

        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {

        for (ViewLifeCycleListener theListener : viewLifeCycleListeners) {

            theListener.onWindowVisibilityChanged(visibility);
        }

        super.onWindowVisibilityChanged(visibility);
    }
}
