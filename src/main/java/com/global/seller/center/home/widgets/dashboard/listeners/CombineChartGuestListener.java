/*
 * Adapts the chart library's OnChartGestureListener to a two-method callback. Gesture start and
 * end events are forwarded unchanged to the IGuestResult given in the constructor. The other six
 * gesture callbacks (long press, double tap, single tap, fling, scale, translate) have empty
 * bodies.
 */
package com.global.seller.center.home.widgets.dashboard.listeners;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public class CombineChartGuestListener implements OnChartGestureListener {

    public interface IGuestResult {
        void onGuestStart(MotionEvent event, ChartTouchListener.ChartGesture lastPerformedGesture);

        void onGuestEnd(MotionEvent event, ChartTouchListener.ChartGesture lastPerformedGesture);
    }

    /**
     * Public and not final, so it can be replaced after construction. If it is null, both
     * forwarding methods throw NullPointerException.
     */
    public IGuestResult guestResult;

    public CombineChartGuestListener(IGuestResult guestResult) {
        this.guestResult = guestResult;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Passes the event and the chart's last performed gesture through unchanged.
        guestResult.onGuestStart(me, lastPerformedGesture);
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        guestResult.onGuestEnd(me, lastPerformedGesture);
    }

    /**
     * This and the callbacks below do nothing, so only start and end events reach the receiver.
     */
    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }
}
