/*
 * Pull-to-refresh view that, once a refresh has completed, returns the header to position 0 when a
 * scroll finishes. A UI handler registered in the constructor clears resetOnFinish when a refresh
 * prepares or begins, and sets it on completion. onPtrScrollFinish reads that flag and calls
 * PtrFrameLayout's private movePos, looked up by reflection in initIndicatorAndMethod, with the
 * offset needed.
 */
package com.global.seller.center.globalui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.global.seller.center.globalui.base.view.OblarenPullToRefreshView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FixedPullToRefreshView extends OblarenPullToRefreshView {
    public FixedPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIndicatorAndMethod();
        // resetOnFinish is false from refresh prepare through begin, and true from completion
        // until the next prepare.
        addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
                resetOnFinish = false;
            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
                resetOnFinish = false;
            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame, boolean isInLoading) {
                resetOnFinish = true;
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
            }
        });
    }

    public boolean resetOnFinish;
    /**
     * Cached from getPtrIndicator in the constructor; when null, getCurrentPos reports 0 and no
     * reset happens.
     */
    public PtrIndicator indicator;
    public Method movePosMethod;


    public int getCurrentPos() {
        if (indicator == null) {
            return 0;
        }
        return indicator.getCurrentPosY();
    }

    /**
     * If movePos is not found, movePosMethod stays null and onPtrScrollFinish never moves the header.
     */
    public final void initIndicatorAndMethod() {
        indicator = getPtrIndicator();
        try {
            movePosMethod = PtrFrameLayout.class.getDeclaredMethod("movePos", float.class);
            movePosMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPtrScrollFinish() {
        // The header is moved back only when all three conditions hold; super.onPtrScrollFinish
        // runs on every scroll finish.
        if (resetOnFinish && indicator != null && movePosMethod != null) {
            int curPos = indicator.getCurrentPosY();
            if (curPos != 0) {//重置位置
                try {
                    // movePos takes a delta, so passing the negated position moves the header back
                    // to 0; e.g. position 120 gives movePos(-120). Reflection failures are
                    // printed, and the super call still runs.
                    movePosMethod.invoke(this, -curPos);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onPtrScrollFinish();
    }

    /**
     * Stores the flag on the given view and returns the same value it received.
     */
    public static boolean setResetOnFinish(FixedPullToRefreshView view, boolean resetOnFinish) {
        view.resetOnFinish = resetOnFinish;
        return resetOnFinish;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
