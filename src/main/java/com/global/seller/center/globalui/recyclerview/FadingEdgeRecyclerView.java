/*
 * RecyclerView that hands fading-edge drawing and settings to a FadingEdgeHelper instead of using
 * the View's built-in fading edges. init creates the helper, reads attributes into it and switches
 * the built-in edges off. dispatchDraw then lets the helper draw, and onSuperDraw gives it a route
 * back to the normal child drawing. The fading-edge getters and setters forward to the helper, and
 * the padding offsets widen the drawing area when clipToPadding is off.
 */
package com.global.seller.center.globalui.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.base.view.FadingEdgeHelper;
import com.global.seller.center.globalui.base.view.FadingEdgeView;

/**
 * This RecyclerView implements {@link FadingEdgeView} interface, adding support for
 * drawing fading edges on all 4 sides of the View.
 */
public class FadingEdgeRecyclerView extends RecyclerView
    implements FadingEdgeView, FadingEdgeHelper.FadingEdgeViewCallback {

    /**
     * Fading Edge Helper
     */
    public FadingEdgeHelper fadingEdgeHelper;

    public FadingEdgeRecyclerView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public FadingEdgeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FadingEdgeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // fadingEdgeHelper is set only in init, after the superclass constructor returns, so any
        // overridden method reached during that constructor sees null; this check and the similar
        // ones fall back to plain drawing, length 0, false, or doing nothing.
        if (fadingEdgeHelper == null) {
            super.dispatchDraw(canvas);
            return;
        }

        // super.dispatchDraw is not called on this path, so children appear only through the
        // helper, which can reach the superclass drawing via onSuperDraw.
        fadingEdgeHelper.drawFadingEdges(canvas);
    }

    @Override
    public int getHorizontalFadingEdgeLength() {
        if (fadingEdgeHelper != null) {
            return fadingEdgeHelper.getHorizontalFadingEdgeLength();
        } else {
            return 0;
        }
    }

    @Override
    public int getVerticalFadingEdgeLength() {
        if (fadingEdgeHelper != null) {
            return fadingEdgeHelper.getVerticalFadingEdgeLength();
        } else {
            return 0;
        }
    }

    /**
     *
     * @param context context
     * @param attrs attribute set
     * @param defStyleAttr default style attribute
     */
    public final void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        fadingEdgeHelper = new FadingEdgeHelper(this);
        // Reads the fading attributes with no default style resource (0).
        fadingEdgeHelper.readAttributes(context, attrs, defStyleAttr, 0);
        // Disable the View's own fading edges; the helper draws them instead
        super.setFadingEdgeLength(0);
        // super is used to reach the View's own setters, because the overrides below would forward
        // to the helper and leave the built-in edges on.
        super.setVerticalFadingEdgeEnabled(false);
        super.setHorizontalFadingEdgeEnabled(false);
    }

    @Override
    public boolean isHorizontalFadingEdgeEnabled() {
        if (fadingEdgeHelper != null) {
            return fadingEdgeHelper.isHorizontalFadingEdgeEnabled();
        } else {
            return false;
        }
    }

    @Override
    public boolean isVerticalFadingEdgeEnabled() {
        if (fadingEdgeHelper != null) {
            return fadingEdgeHelper.isVerticalFadingEdgeEnabled();
        } else {
            return false;
        }
    }

    @Override
    public void setFadingEdgeLength(int length) {
        // Before init, these calls are dropped rather than stored, so values set during superclass
        // construction never reach the helper.
        if (fadingEdgeHelper != null) {
            fadingEdgeHelper.setFadingEdgeLength(length);
        }
    }

    @Override
    public void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
        if (fadingEdgeHelper != null) {
            fadingEdgeHelper.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
        }
    }

    @Override
    public void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) {
        if (fadingEdgeHelper != null) {
            fadingEdgeHelper.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
        }
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        return super.getBottomFadingEdgeStrength();
    }

    /**
     * The padding offsets push the drawable area outward by the padding on each side, positive for
     * bottom and right and negative for top and left; for example, paddingTop 16 gives a top
     * offset of -16.
     */
    @Override
    public int getBottomPaddingOffset() {
        return getPaddingBottom();
    }

    /**
     * Unlike the getters above, the fading-padding accessors and all setters below have no null
     * check and require init to have run.
     */
    @Override
    public int getFadingPaddingBottom() {
        return fadingEdgeHelper.getFadingPaddingBottom();
    }

    @Override
    public int getFadingPaddingEnd() {
        return fadingEdgeHelper.getFadingPaddingEnd();
    }

    @Override
    public int getFadingPaddingStart() {
        return fadingEdgeHelper.getFadingPaddingStart();
    }

    @Override
    public int getFadingPaddingTop() {
        return fadingEdgeHelper.getFadingPaddingTop();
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
    public boolean isPaddingOffsetRequired() {
        // The offsets apply only when clipToPadding is false, that is, when content may draw into
        // the padding.
        return !getClipToPadding();
    }

    @Override
    public void onSuperDraw(Canvas canvas) {
        // Draws the children through RecyclerView's normal path, bypassing this class's
        // dispatchDraw override and so avoiding recursion into the helper.
        super.dispatchDraw(canvas);
    }

    @Override
    public void setAlwaysFading(boolean alwaysFading) {
        fadingEdgeHelper.setAlwaysFading(alwaysFading);
    }

    /**
     * Start and end alphas range from 0 to 255, as annotated.
     */
    @Override
    public void setFadingAlpha(@IntRange(from = 0, to = 255) int startAlpha,
                               @IntRange(from = 0, to = 255) int endAlpha) {
        fadingEdgeHelper.setFadingAlpha(startAlpha, endAlpha);
    }

    /**
     * Alphas are 0 to 255 and stops 0 to 1, as annotated, and both arrays go to the helper as
     * given.
     */
    @Override
    public void setFadingAlphas(@IntRange(from = 0, to = 255) int[] alphas,
                                @FloatRange(from = 0.0f, to = 1.0f) float[] stops) {
        fadingEdgeHelper.setFadingAlphas(alphas, stops);
    }

    @Override
    public void setFadingEdgeGravity(int gravity) {
        fadingEdgeHelper.setFadingEdgeGravity(gravity);
    }

    @Override
    public void setFadingEndAlpha(@IntRange(from = 0, to = 255) int endAlpha) {
        fadingEdgeHelper.setFadingEndAlpha(endAlpha);
    }

    @Override
    public void setFadingPadding(int startPadding, int topPadding, int endPadding, int bottomPadding) {
        fadingEdgeHelper.setFadingPadding(startPadding, topPadding, endPadding, bottomPadding);
    }

    @Override
    public void setFadingPaddingBottom(int bottomPadding) {
        fadingEdgeHelper.setFadingPaddingBottom(bottomPadding);
    }

    @Override
    public void setFadingPaddingEnd(int endPadding) {
        fadingEdgeHelper.setFadingPaddingEnd(endPadding);
    }

    @Override
    public void setFadingPaddingHorizontal(int paddingHorizontal) {
        fadingEdgeHelper.setFadingPaddingHorizontal(paddingHorizontal);
    }

    @Override
    public void setFadingPaddingStart(int startPadding) {
        fadingEdgeHelper.setFadingPaddingStart(startPadding);
    }

    @Override
    public void setFadingPaddingTop(int topPadding) {
        fadingEdgeHelper.setFadingPaddingTop(topPadding);
    }

    @Override
    public void setFadingPaddingVertical(int paddingVertical) {
        fadingEdgeHelper.setFadingPaddingVertical(paddingVertical);
    }

    @Override
    public void setFadingStartAlpha(@IntRange(from = 0, to = 255) int startAlpha) {
        fadingEdgeHelper.setFadingStartAlpha(startAlpha);
    }
}
