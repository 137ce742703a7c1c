/*
 * FrameLayout around a scrollable child that lets an enclosing ViewPager2 take a swipe only when
 * the child cannot scroll that way. While nested scrolling is enabled, each intercept pass runs
 * handleInterceptTouchEvent. That method resolves the parent pager (bound explicitly, else found
 * by walking up the tree and cached), tests the first child along that pager's orientation, and
 * sets or clears requestDisallowInterceptTouchEvent on the direct parent. ACTION_DOWN must be seen
 * before ACTION_MOVE, since it records the start point the deltas are measured from.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;

/**
 * 解決嵌套viewPager2橫向滑動問題
 */
public class NestedScrollableHost extends FrameLayout {

    public NestedScrollableHost(@NonNull Context context) {
        this(context, null);
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Initialized after the superclass constructor returns, so getContext() is already available
     * here.
     */
    protected final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private float initialX, initialY;
    /**
     * Set by addView to the most recently added ViewPager2 child.
     */
    protected ViewPager2 viewPager2;
    protected ViewPager2 parentViewPager2;
    /**
     * When false, onInterceptTouchEvent leaves the parents' interception untouched.
     */
    private boolean mNestedScrollEnable = true;

    private boolean canChildScroll(int orientation, float delta) {
        // Finger delta and scroll direction have opposite signs: a drag of +30 pixels (rightward)
        // asks canScrollHorizontally(-1), that is, whether the content can move back toward its
        // start.
        int direction = -(int) Math.signum(delta);
        switch (orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL:
                View viewChild = getChild();
                return viewChild != null && viewChild.canScrollHorizontally(direction);
            case ViewPager2.ORIENTATION_VERTICAL:
                View viewChilde = getChild();
                return viewChilde != null && viewChilde.canScrollVertically(direction);
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the nearest ViewPager2 ancestor, or null once it reaches a parent that is not a
     * View, such as the view root.
     */
    private ViewPager2 findParentViewPager() {
        ViewParent v = getParent();
        while (true) {
            if (!(v instanceof View)) {
                break;
            }
            if (v instanceof ViewPager2) {
                return (ViewPager2) v;
            } else {
                v = v.getParent();
            }
        }
        return null;
    }

    private void handleInterceptTouchEvent(MotionEvent ev) {
        ViewPager2 parentViewPager = getParentViewPager2();

        if (parentViewPager == null) {
            return;
        }

        int orientation = parentViewPager.getOrientation();
        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return;
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = ev.getX();
            initialY = ev.getY();
            // Claimed at DOWN so no parent can take the gesture before the first MOVE is judged.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - initialX;
            float dy = ev.getY() - initialY;
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

            // movement along the parent's orientation counts half
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            // Example with a horizontal pager and a slop of 8: dx 20 and dy 6 scale to 10 and 6.
            // The 10 passes the slop and dy does not dominate, so the child is asked whether it
            // can scroll.
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);
            // Below the slop nothing changes, so the claim made at DOWN still holds.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // Equal scaled values count as parallel for a horizontal pager and as
                // perpendicular for a vertical one.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, isVpHorizontal ? dx : dy)) {
                        // Child can scroll, disallow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }

    @Override
    public void addView(@NonNull View child, int index, @NonNull ViewGroup.LayoutParams params) {
        // Every public addView overload of ViewGroup funnels into this one, so inflated children
        // are caught too.
        if (child instanceof ViewPager2) {
            viewPager2 = (ViewPager2) child;
        }
        super.addView(child, index, params);
    }

    /**
     * Takes precedence over the tree search; passing null lets the next lookup search the tree
     * again.
     */
    public void bindParentViewPager2(ViewPager2 viewPager2) {
        this.parentViewPager2 = viewPager2;
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    /**
     * Searches only while nothing is cached, so the first pager found is kept even if the host is
     * later moved.
     */
    public ViewPager2 getParentViewPager2() {
        if (null == parentViewPager2) {
            parentViewPager2 = findParentViewPager();
        }
        return parentViewPager2;
    }

    @Nullable
    private View getChild() {
        return (getChildCount() > 0) ? getChildAt(0) : null;
    }

    public boolean isNestedScrollEnable() {
        return mNestedScrollEnable;
    }

    public void setNestedScrollEnable(boolean nestedScrollEnable) {
        this.mNestedScrollEnable = nestedScrollEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent ev) {
        if (mNestedScrollEnable) {
            handleInterceptTouchEvent(ev);
        }
        // The return value stays FrameLayout's, so the host steers its parents without taking
        // events away from the child.
        return super.onInterceptTouchEvent(ev);
    }

}
