package com.global.seller.center.globalui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar's behavior that remembers the view scrolling with it, and that can be locked so that
 * neither that scrolling nor a drag on the bar moves it.
 */
public class Behavior extends AppBarLayout.Behavior {
    public View scrollTarget;
    public boolean nestedScrollLocked;

    public Behavior() {
    }

    public Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getScrollTarget() {
        return scrollTarget;
    }

    public boolean isNestedScrollLocked() {
        return nestedScrollLocked;
    }

    public void setNestedScrollLocked(boolean locked) {
        nestedScrollLocked = locked;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild,
                                       View target, int nestedScrollAxes, int type) {
        scrollTarget = target;
        return !nestedScrollLocked && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        return !nestedScrollLocked && super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        return !nestedScrollLocked && super.onTouchEvent(parent, child, ev);
    }
}
