/*
 * Hides the soft keyboard when a touch gesture lifts, or moves past the touch slop, outside the
 * bounds of the focused EditText. The host's dispatchTouchEvent passes each MotionEvent to
 * handleTouchEvent. That method records the down point. On the first qualifying MOVE or UP, it
 * asks the host for the focused view and confirms through InputMethodManager that it is an active
 * EditText. If the raw screen position of the touch lies outside that view, it hides the keyboard
 * through the view's window token. The touchHandled flag limits each gesture to at most one check,
 * and a null host makes the helper do nothing.
 */
package com.global.seller.center.globalui.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * 统一管理点击非{@link EditText}部分是，如果当前有EditText，且输入框在焦点状态，则隐藏半键盘
 * 需Activity 实现 {@link AutoHideSoftInputHost} 接口，并将 {@link #handleTouchEvent(MotionEvent)} 写入
 * {@link Activity#dispatchTouchEvent(MotionEvent)} 中即可生效
 *
 */
public class AutoHideSoftInputHelper {
    public final Context context;
    public final AutoHideSoftInputHost host;
    /**
     * Reset on each ACTION_DOWN and set once a MOVE or UP has run the check, so one gesture can
     * never trigger hiding twice.
     */
    public boolean touchHandled = false;
    public float downX, downY;
    /**
     * Stays 0 until initTouchSlop is called; with 0, any nonzero movement counts as beyond the
     * slop.
     */
    public int touchSlop;

    /**
     * 宿主：Activity
     * 若Activity未实现 {@link AutoHideSoftInputHost} 接口，不生效，建议直接通过方法使用
     */
    public AutoHideSoftInputHelper(Activity activity) {
        context = activity;
        if (activity instanceof AutoHideSoftInputHost) {
            host = (AutoHideSoftInputHost) activity;
        } else {
            host = null;
        }
    }

    /**
     * 宿主：Context 且依赖 宿主实现 {@link AutoHideSoftInputHost} 接口
     */
    public AutoHideSoftInputHelper(Context context, AutoHideSoftInputHost host) {
        this.context = context;
        this.host = host;
    }

    /**
     * 初始化最小滑动监听距离，建议在页面上有滑动时初始化
     **/
    public void initTouchSlop() {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 移动矩离是否大于滑动检测距离
     */
    public final boolean isMoveBeyondSlop(float rawX, float rawY) {
                // Compares squared lengths so no square root is needed: with touchSlop 8, a move
                // of (6, 6) gives 72 > 64 and counts as beyond the slop, while (5, 6) gives 61 and
                // does not.
                return rawX * rawX + rawY * rawY > touchSlop * touchSlop;
    }

    /**
     * 处理页面 {@link MotionEvent} 事件，与目标页面/控件的 dispatchTouchEvent 方法绑定
     * @param event 点击事件
     */
    public void handleTouchEvent(MotionEvent event) {
        if (host == null) return;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchHandled = false;
                // Stored as view-relative coordinates to match the getX/getY deltas taken in MOVE;
                // the outside test itself uses raw screen coordinates instead.
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchHandled ) break;
                // Jitter below the slop neither hides the keyboard nor marks the gesture handled,
                // so the later UP can still run the check.
                if (!isMoveBeyondSlop(event.getX() - downX, event.getY() - downY)) break;

                touchHandled = true;
                View currentFocus = host.getCurrentFocus();
                if (shouldHideSoftInput(currentFocus, event)) {
                    hideSoftInput(currentFocus);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A gesture already judged during MOVE is not judged again when the finger lifts.
                if (touchHandled) {
                    break;
                }
                touchHandled = true;
                View currentFocusView = host.getCurrentFocus();
                if (shouldHideSoftInput(currentFocusView, event)) {
                    hideSoftInput(currentFocusView);
                }
                break;
        }
    }

    /**
     * @param view 当前页面的焦点view
     * @param event 点击事件
     * @return 是否应该隐藏键盘
     */
    public final boolean shouldHideSoftInput(View view, MotionEvent event) {
        InputMethodManager inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager.class);
        // isActive(view) requires the input method to be attached to this very view; a null focus
        // or a focus that is not an EditText yields false.
        if (inputMethodManager != null && inputMethodManager.isActive(view) && view instanceof EditText) {
            return isTouchOutside(view, event);
        }
        return false;
    }

    /**
     * @param editText 键盘所在view
     * @param event 点击事件
     * @return true: 点击view范围之外，隐藏键盘
     */
    public final boolean isTouchOutside(View editText, MotionEvent event) {
        int[] location = new int[2];
        editText.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + editText.getHeight();
        int right = left + editText.getWidth();
        // The bounds test is strict: a touch exactly on the left or top edge counts as outside and
        // hides the keyboard.
        return !(event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom);
    }

    public void hideSoftInput(View view) {
        InputMethodManager inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager.class);
        // Checks again that the view is still the active input target before hiding through its
        // window token.
        if (inputMethodManager != null && inputMethodManager.isActive(view)) {
            // 隐藏软键盘
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 宿主接口
     */
    public interface AutoHideSoftInputHost {
        /**
         * @return 当前页面焦点view
         */
        @Nullable
        View getCurrentFocus();
    }
}
