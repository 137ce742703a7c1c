/*
 * Fades this CoordinatorLayout's drawn children at chosen edges by handing all fading-edge state
 * and drawing to a FadingEdgeHelper. Each constructor builds the helper from the XML attributes,
 * then turns off the View's own fading edge. At draw time, dispatchDraw passes the canvas to the
 * helper, which calls back into onSuperDraw to draw the children before erasing the edges. The
 * fading setters and getters forward to the helper, while the strength and padding-offset
 * overrides expose this view's own values to it.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class FadingEdgeCoordinatorLayout extends CoordinatorLayout implements FadingEdgeView,
        FadingEdgeHelper.FadingEdgeViewCallback {

    /**
     * Fields are assigned only after the superclass constructor returns, so an override reached
     * during that constructor sees null here; the null checks below return 0, false or a plain
     * draw in that window.
     */
    public FadingEdgeHelper helper;

    public FadingEdgeCoordinatorLayout(@NonNull Context context) {
        super(context);
        initHelper(context, null, 0);
    }

    public FadingEdgeCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initHelper(context, attrs, 0);
    }

    public FadingEdgeCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper(context, attrs, defStyleAttr);
    }

    /**
     * The super calls are needed because the overrides now forward to the helper, so only these
     * calls reach the View's own fading-edge length and flags.
     */
    public final void initHelper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        helper = new FadingEdgeHelper(this);
        helper.readAttributes(context, attrs, defStyleAttr, 0);
        super.setFadingEdgeLength(0);
        super.setVerticalFadingEdgeEnabled(false);
        super.setHorizontalFadingEdgeEnabled(false);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (helper == null) {
            super.dispatchDraw(canvas);
            return;
        }
        helper.drawFadingEdges(canvas);
    }

    /**
     * The four strength overrides just call super; they widen the protected View methods to public
     * so the helper can reach them through FadingEdgeViewCallback.
     */
    @Override
    public float getBottomFadingEdgeStrength() {
        return super.getBottomFadingEdgeStrength();
    }

    /**
     * When isPaddingOffsetRequired is true the helper adds these offsets: left and top cancel the
     * padding on those sides, and right and bottom push the far edges out. With width 100 and
     * padding 10 on each side, the strip then runs from 0 to 100 instead of from 10 to 90.
     */
    @Override
    public int getBottomPaddingOffset() {
        return getPaddingBottom();
    }

    @Override
    public int getFadingPaddingBottom() {
        return helper.getFadingPaddingBottom();
    }

    @Override
    public int getFadingPaddingEnd() {
        return helper.getFadingPaddingEnd();
    }

    @Override
    public int getFadingPaddingStart() {
        return helper.getFadingPaddingStart();
    }

    @Override
    public int getFadingPaddingTop() {
        return helper.getFadingPaddingTop();
    }

    @Override
    public int getHorizontalFadingEdgeLength() {
        if (helper != null) {
            return helper.getHorizontalFadingEdgeLength();
        }
        return 0;
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        return super.getLeftFadingEdgeStrength();
    }

    @Override
    public int getLeftPaddingOffset() {
        return -getPaddingLeft();
    }

    @Override
    public float getRightFadingEdgeStrength() {
        return super.getRightFadingEdgeStrength();
    }

    @Override
    public int getRightPaddingOffset() {
        return getPaddingRight();
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength();
    }

    @Override
    public int getTopPaddingOffset() {
        return -getPaddingTop();
    }

    @Override
    public int getVerticalFadingEdgeLength() {
        if (helper != null) {
            return helper.getVerticalFadingEdgeLength();
        }
        return 0;
    }

    @Override
    public boolean isHorizontalFadingEdgeEnabled() {
        if (helper != null) {
            return helper.isHorizontalFadingEdgeEnabled();
        }
        return false;
    }

    /**
     * Offsets apply only when clipToPadding is off; otherwise the fade stays inside the padded
     * area.
     */
    @Override
    public boolean isPaddingOffsetRequired() {
        return !getClipToPadding();
    }

    @Override
    public boolean isVerticalFadingEdgeEnabled() {
        if (helper != null) {
            return helper.isVerticalFadingEdgeEnabled();
        }
        return false;
    }

    /**
     * The helper calls this to draw the children by the normal path; calling dispatchDraw here
     * instead would loop back into the helper.
     */
    @Override
    public void onSuperDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * These forwarding setters assume construction has finished, since they call the helper
     * without a null check.
     */
    @Override
    public void setAlwaysFading(boolean alwaysFading) {
        helper.setAlwaysFading(alwaysFading);
    }

    @Override
    public void setFadingAlpha(@IntRange(from = 0L, to = 255L) int startAlpha, @IntRange(from = 0L, to = 255L) int endAlpha) {
        helper.setFadingAlpha(startAlpha, endAlpha);
    }

    @Override
    public void setFadingAlphas(@IntRange(from = 0L, to = 255L) int[] alphas, @FloatRange(from = 0.0, to = 1.0) float[] alphaStops) {
        helper.setFadingAlphas(alphas, alphaStops);
    }

    @Override
    public void setFadingEdgeGravity(int gravity) {
        helper.setFadingEdgeGravity(gravity);
    }

    @Override
    public void setFadingEndAlpha(@IntRange(from = 0L, to = 255L) int endAlpha) {
        helper.setFadingEndAlpha(endAlpha);
    }

    @Override
    public void setFadingPadding(int paddingStart, int paddingTop, int paddingEnd, int paddingBottom) {
        helper.setFadingPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    @Override
    public void setFadingPaddingBottom(int paddingBottom) {
        helper.setFadingPaddingBottom(paddingBottom);
    }

    @Override
    public void setFadingPaddingEnd(int paddingEnd) {
        helper.setFadingPaddingEnd(paddingEnd);
    }

    @Override
    public void setFadingPaddingHorizontal(int padding) {
        helper.setFadingPaddingHorizontal(padding);
    }

    @Override
    public void setFadingPaddingStart(int paddingStart) {
        helper.setFadingPaddingStart(paddingStart);
    }

    @Override
    public void setFadingPaddingTop(int paddingTop) {
        helper.setFadingPaddingTop(paddingTop);
    }

    @Override
    public void setFadingPaddingVertical(int padding) {
        helper.setFadingPaddingVertical(padding);
    }

    @Override
    public void setFadingStartAlpha(@IntRange(from = 0L, to = 255L) int startAlpha) {
        helper.setFadingStartAlpha(startAlpha);
    }

    /**
     * If this runs before initHelper, the value is dropped.
     */
    @Override
    public void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
        if (helper != null) {
            helper.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
        }
    }

    @Override
    public void setFadingEdgeLength(int length) {
        if (helper != null) {
            helper.setFadingEdgeLength(length);
        }
    }

    @Override
    public void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) {
        if (helper != null) {
            helper.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
        }
    }

}
