/*
 * Fades a view's edges by drawing its content into an offscreen layer and then erasing gradient
 * strips along the chosen sides with a DST_OUT paint. The host implements FadingEdgeViewCallback
 * to supply geometry, scroll, padding, edge strengths and a plain draw, and it routes its own draw
 * to drawFadingEdges. Settings come from readAttributes at construction or from the setters, which
 * store state and request a redraw. ensureInitialized creates paint, matrix and shader lazily once
 * a side and a positive length are both set. updateShader rebuilds the gradient only when it is
 * marked dirty.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sc.lazada.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class FadingEdgeHelper implements FadingEdgeView {

    /**
     * Retained only in source and declaring no values, so it places no limit on what a gravity
     * argument may hold.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GravityFlag {
    }

    /**
     * The method set mirrors View, so a View subclass satisfies most of it by inheritance and has
     * to widen only the protected strength and padding-offset methods.
     */
    public interface FadingEdgeViewCallback {

        void invalidate();

        /**
         * Must draw the host's content without going back through drawFadingEdges, or drawing
         * recurses.
         */
        void onSuperDraw(Canvas canvas);

        int getLayoutDirection();

        float getBottomFadingEdgeStrength();

        float getLeftFadingEdgeStrength();

        float getRightFadingEdgeStrength();

        float getTopFadingEdgeStrength();

        int getScrollX();

        int getScrollY();

        int getLeft();

        int getBottom();

        int getRight();

        int getTop();

        int getPaddingLeft();

        int getPaddingRight();

        int getPaddingTop();

        int getPaddingBottom();

        boolean isPaddingOffsetRequired();

        int getTopPaddingOffset();

        int getBottomPaddingOffset();

        int getLeftPaddingOffset();

        int getRightPaddingOffset();

    }

    public final FadingEdgeViewCallback callback;

    /**
     * Gravity bits choosing the faded sides: TOP and BOTTOM are tested directly, and START and END
     * are tested as whole relative constants; 0 fades nothing.
     */
    public int gravity = 0;

    /**
     * When true, every selected edge fades at full strength whatever the host reports.
     */
    public boolean alwaysFading = false;

    /**
     * Alpha of the gradient at the edge itself; under DST_OUT, 255 there removes the content
     * completely.
     */
    public int startAlpha = 255;

    /**
     * Alpha at the inner end of the fade; 0 leaves the content untouched there and beyond.
     */
    public int endAlpha = 0;

    /**
     * Depth of each fade in pixels; 0 or less means nothing is erased.
     */
    public int fadingEdgeLength;

    /**
     * Paint as faded edge drawing.
     */
    public Paint paint;
    /**
     * Reused for every edge: reset per edge to scale, turn and place the unit gradient.
     */
    public Matrix matrix;

    /**
     * Gradient colors with the alpha in the top byte, paired index by index with alphaStops; when
     * both arrays are set they replace startAlpha and endAlpha.
     */
    public int[] alphaColors;
    public float[] alphaStops;
    /**
     * Vertical gradient over the unit span 0 to 1, mapped onto each edge through matrix.
     */
    public Shader shader;

    /**
     * Extra insets applied only to sides that fade; start and end are resolved by layout
     * direction. readAttributes clamps them to 0, setFadingPadding stores them as given.
     */
    public int paddingStart;
    public int paddingTop;
    public int paddingEnd;
    public int paddingBottom;

    /**
     * Set once paint, matrix and shader exist; nothing here clears it.
     */
    public boolean initialized = false;

    /**
     * Marks the shader as stale; updateShader acts only when this is set and initialization has
     * happened.
     */
    public boolean shaderDirty = false;

    public FadingEdgeHelper(FadingEdgeViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Whichever of gravity or length becomes valid second triggers this. DST_OUT makes the paint
     * remove destination pixels in proportion to the gradient's alpha instead of painting color.
     */
    public final void ensureInitialized() {
        if (!initialized && hasFadingGravity() && fadingEdgeLength > 0) {
            initialized = true;
            shaderDirty = true;

            paint = new Paint();
            matrix = new Matrix();

            // lazy update.
            shaderDirty = true;
            updateShader();

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }
    }

    /**
     * Alpha changes made before initialization are not lost: ensureInitialized marks the shader
     * dirty and builds it from the current fields.
     */
    public final void updateShader() {
        if (!initialized || !shaderDirty) {
            // View is not initialized, no need to update shader
            // or
            // View is currently not requiring a shader update
            return;
        }

        shaderDirty = false;

        // Colors are black with the chosen alpha in the top byte, so startAlpha 255 gives
        // 0xFF000000; only alpha matters under DST_OUT, and CLAMP holds the end value past the
        // unit span.
        if (usesAlphaStops()) {
            shader = new LinearGradient(0.0f, 0.0f, 0.0f, 1.0f,
                    alphaColors,
                    alphaStops,
                    Shader.TileMode.CLAMP);
        } else {
            shader = new LinearGradient(0.0f, 0.0f, 0.0f, 1.0f,
                    (startAlpha << 24),
                    (endAlpha << 24),
                    Shader.TileMode.CLAMP);
        }

        paint.setShader(shader);
    }

    public void drawFadingEdges(Canvas canvas) {
        int layoutDirection = callback.getLayoutDirection();

        boolean drawTop = (gravity & Gravity.TOP) == Gravity.TOP;
        boolean drawBottom = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM;
        boolean drawLeft;
        boolean drawRight;
        // Under RTL, START is the right side and END the left.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            drawRight = (gravity & Gravity.START) == Gravity.START;
            drawLeft = (gravity & Gravity.END) == Gravity.END;
        } else {
            drawRight = (gravity & Gravity.END) == Gravity.END;
            drawLeft = (gravity & Gravity.START) == Gravity.START;
        }

        // Nothing can fade, so the content is drawn directly and no offscreen layer is made.
        if (fadingEdgeLength == 0 || (!drawTop && !drawBottom && !drawLeft && !drawRight)) {
            callback.onSuperDraw(canvas);
            return;
        }

        float topFadeStrength = 0.0f;
        float bottomFadeStrength = 0.0f;
        float leftFadeStrength = 0.0f;
        float rightFadeStrength = 0.0f;

        // Strength is clamped to 0..1, and an edge is dropped when its faded depth would be 1
        // pixel or less: length 40 at strength 0.02 gives 0.8, so that edge is skipped.
        if (drawTop) {
            topFadeStrength = alwaysFading ? 1.0f
                    : Math.max(0.0f, Math.min(1.0f, callback.getTopFadingEdgeStrength()));
            drawTop = topFadeStrength * fadingEdgeLength > 1.0f;
        }
        if (drawBottom) {
            bottomFadeStrength = alwaysFading ? 1.0f
                    : Math.max(0.0f, Math.min(1.0f, callback.getBottomFadingEdgeStrength()));
            drawBottom = bottomFadeStrength * fadingEdgeLength > 1.0f;
        }
        if (drawLeft) {
            leftFadeStrength = alwaysFading ? 1.0f
                    : Math.max(0.0f, Math.min(1.0f, callback.getLeftFadingEdgeStrength()));
            drawLeft = leftFadeStrength * fadingEdgeLength > 1.0f;
        }
        if (drawRight) {
            rightFadeStrength = alwaysFading ? 1.0f
                    : Math.max(0.0f, Math.min(1.0f, callback.getRightFadingEdgeStrength()));
            drawRight = rightFadeStrength * fadingEdgeLength > 1.0f;
        }

        if (!drawTop && !drawBottom && !drawLeft && !drawRight) {
            callback.onSuperDraw(canvas);
            return;
        }

        int paddingLeft = callback.getPaddingLeft();
        int paddingTop = callback.getPaddingTop();
        int paddingRight = callback.getPaddingRight();
        int paddingBottom = callback.getPaddingBottom();

        final int scrollX = callback.getScrollX();
        final int scrollY = callback.getScrollY();
        final int w = callback.getRight() - callback.getLeft();
        final int h = callback.getBottom() - callback.getTop();

        // Only the left and top offsets are added now; the right and bottom ones are added after
        // the box is computed, because they widen the far edges.
        boolean paddingOffsetRequired = callback.isPaddingOffsetRequired();
        if (paddingOffsetRequired) {
            paddingLeft += callback.getLeftPaddingOffset();
            paddingTop += callback.getTopPaddingOffset();
        }

        // inset the faded edges by the fading paddings
        if (drawTop) {
            paddingTop += this.paddingTop;
        }
        if (drawBottom) {
            paddingBottom += this.paddingBottom;
        }
        // Fading paddings are relative: under RTL, paddingEnd insets the left side and
        // paddingStart the right.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            if (drawLeft) {
                paddingLeft += this.paddingEnd;
            }
            if (drawRight) {
                paddingRight += this.paddingStart;
            }
        } else {
            if (drawLeft) {
                paddingLeft += this.paddingStart;
            }
            if (drawRight) {
                paddingRight += this.paddingEnd;
            }
        }

        // The box uses the same scrolled coordinates as the saveLayer bounds below. With scrollY
        // 200, paddingTop 10, h 300 and paddingBottom 10, top is 210 and bottom is 490.
        int left = scrollX + paddingLeft;
        int right = left + w - paddingRight - paddingLeft;
        int top = scrollY + paddingTop;
        int bottom = top + h - paddingBottom - paddingTop;

        if (paddingOffsetRequired) {
            right += callback.getRightPaddingOffset();
            bottom += callback.getBottomPaddingOffset();
        }

        int length = fadingEdgeLength;

        // Opposite strips that would overlap share the space: with top 0, bottom 60 and length 40,
        // 40 > 20, so length becomes 30. The horizontal check then works from the possibly reduced
        // length.
        if (drawTop && drawBottom && (top + length > bottom - length)) {
            length = (bottom - top) / 2;
        }

        if (drawLeft && drawRight && (left + length > right - length)) {
            length = (right - left) / 2;
        }
        // The layer confines the erase to this view's content, and the children must be drawn into
        // it first because DST_OUT only removes pixels already there; restoreToCount then
        // composites the result.
        int count = canvas.saveLayer(scrollX, scrollY, (scrollX + w), (scrollY + h), null);
        callback.onSuperDraw(canvas);

        if (drawTop) {
            // The gradient spans fadingEdgeLength times strength, while the strip uses length; at
            // length 40 and strength 0.5 the gradient covers 20 pixels and CLAMP fills the rest
            // with its last value.
            matrix.setScale(1, fadingEdgeLength * topFadeStrength);
            matrix.postTranslate(left, top);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawRect(left, top, right, top + length, paint);
        }

        if (drawBottom) {
            matrix.setScale(1, fadingEdgeLength * bottomFadeStrength);
            // Rotating 180 makes the gradient start at bottom and run upward.
            matrix.postRotate(180);
            matrix.postTranslate(left, bottom);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawRect(left, bottom - length, right, bottom, paint);
        }

        if (drawLeft) {
            matrix.setScale(1, fadingEdgeLength * leftFadeStrength);
            // Rotating -90 maps the gradient axis onto +x, so it runs rightward from left.
            matrix.postRotate(-90);
            matrix.postTranslate(left, top);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawRect(left, top, left + length, bottom, paint);
        }

        if (drawRight) {
            matrix.setScale(1, fadingEdgeLength * rightFadeStrength);
            // Rotating 90 maps the axis onto -x, so it runs leftward from right.
            matrix.postRotate(90);
            matrix.postTranslate(right, top);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawRect(right - length, top, right, bottom, paint);
        }
        canvas.restoreToCount(count);
    }

    /**
     * Only attributes present in the set are read; -1 marks a padding as unset, and every other
     * field keeps its value when its attribute is absent. A fraction becomes alpha by scaling: 50%
     * gives (int) (255 * 0.5) = 127.
     */
    public void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FadingEdgeHelper, defStyleAttr, defStyleRes);
        int n = a.getIndexCount();

        int fadingPadding = -1;
        int fadingPaddingHorizontal = -1;
        int fadingPaddingVertical = -1;
        int fadingPaddingTop = -1;
        int fadingPaddingBottom = -1;
        int fadingPaddingStart = -1;
        int fadingPaddingEnd = -1;
        for (int i = 0; i < n; ++i) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.FadingEdgeHelper_fe_fadingPadding) {
                fadingPadding = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.FadingEdgeHelper_fe_fadingPaddingHorizontal) {
                fadingPaddingHorizontal = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.FadingEdgeHelper_fe_fadingPaddingVertical) {
                fadingPaddingVertical = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.FadingEdgeHelper_fe_fadingPaddingTop) {
                fadingPaddingTop = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.FadingEdgeHelper_fe_fadingPaddingBottom) {
                fadingPaddingBottom = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.FadingEdgeHelper_fe_fadingPaddingStart) {
                fadingPaddingStart = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.FadingEdgeHelper_fe_fadingPaddingEnd) {
                fadingPaddingEnd = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.FadingEdgeHelper_fe_fadingEdgeGravity) {
                gravity = a.getInt(attr, 0);
            } else if (attr == R.styleable.FadingEdgeHelper_fe_fadingStartAlpha) {
                startAlpha = (int) (0xFF * a.getFraction(attr, 1, 1, 1.0f));
            } else if (attr == R.styleable.FadingEdgeHelper_fe_fadingEndAlpha) {
                endAlpha = (int) (0xFF * a.getFraction(attr, 1, 1, 0.0f));
            } else if (attr == R.styleable.FadingEdgeHelper_android_fadingEdgeLength) {
                fadingEdgeLength = a.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.FadingEdgeHelper_fe_alwaysFading) {
                alwaysFading = a.getBoolean(attr, false);
            }
        }
        // Placed after gravity, length and alphas are read, so the first shader reflects the XML
        // values; paddings play no part in it.
        ensureInitialized();
        a.recycle();

        // A general padding overrides every side; otherwise horizontal and vertical values replace
        // any per-side start, end, top or bottom. Sides still at -1 end up as 0 through the clamp.
        if (fadingPadding >= 0) {
            fadingPaddingStart = fadingPadding;
            fadingPaddingTop = fadingPadding;
            fadingPaddingEnd = fadingPadding;
            fadingPaddingBottom = fadingPadding;
        } else {
            if (fadingPaddingHorizontal >= 0) {
                fadingPaddingStart = fadingPaddingHorizontal;
                fadingPaddingEnd = fadingPaddingHorizontal;
            }
            if (fadingPaddingVertical >= 0) {
                fadingPaddingTop = fadingPaddingVertical;
                fadingPaddingBottom = fadingPaddingVertical;
            }
        }
        this.paddingStart = Math.max(0, fadingPaddingStart);
        this.paddingTop = Math.max(0, fadingPaddingTop);
        this.paddingEnd = Math.max(0, fadingPaddingEnd);
        this.paddingBottom = Math.max(0, fadingPaddingBottom);
    }

    @Override
    public int getFadingPaddingBottom() {
        return paddingBottom;
    }

    @Override
    public int getFadingPaddingEnd() {
        return paddingEnd;
    }

    @Override
    public int getFadingPaddingStart() {
        return paddingStart;
    }

    @Override
    public int getFadingPaddingTop() {
        return paddingTop;
    }

    /**
     * Reports 0 when no side on this axis fades.
     */
    @Override
    public int getHorizontalFadingEdgeLength() {
        if (isHorizontalFadingEdgeEnabled()) {
            return fadingEdgeLength;
        }
        return 0;
    }

    @Override
    public int getVerticalFadingEdgeLength() {
        if (isVerticalFadingEdgeEnabled()) {
            return fadingEdgeLength;
        }
        return 0;
    }

    @Override
    public boolean isHorizontalFadingEdgeEnabled() {
        // Relative START and END bits are resolved against the layout direction before the
        // horizontal mask is tested.
        return (Gravity.getAbsoluteGravity(gravity, callback.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) != 0;
    }

    @Override
    public boolean isVerticalFadingEdgeEnabled() {
        return (gravity & Gravity.VERTICAL_GRAVITY_MASK) != 0;
    }

    @Override
    public void setAlwaysFading(boolean alwaysFading) {
        // A redraw is requested only when the value changes.
        if (this.alwaysFading != alwaysFading) {
            this.alwaysFading = alwaysFading;
            callback.invalidate();
        }
    }

    @Override
    public void setFadingAlpha(@IntRange(from = 0, to = 255) int startAlpha, @IntRange(from = 0, to = 255) int endAlpha) {
        // An unchanged pair returns early only while the two-alpha gradient is in use; with stops
        // set, the call goes on and drops them.
        if (this.startAlpha == startAlpha && this.endAlpha == endAlpha && !usesAlphaStops()) {
            return;
        }

        if (startAlpha < 0 || startAlpha > 255 || endAlpha < 0 || endAlpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }

        // Clearing the stops switches updateShader to the two-alpha gradient.
        this.alphaColors = null;
        this.alphaStops = null;

        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        shaderDirty = true;
        updateShader();
        callback.invalidate();
    }

    @Override
    public void setFadingAlphas(@IntRange(from = 0, to = 255) int[] alphas, @FloatRange(from = 0, to = 1) float[] alphaStops) {
        // Null counts as length 0, and both arrays must have the same length; an empty pair
        // removes the stops and falls back to startAlpha and endAlpha.
        int length = alphas == null ? 0 : alphas.length;
        if (length != (alphaStops == null ? 0 : alphaStops.length)) {
            throw new IllegalArgumentException("alphas position length must equals.");
        }
        if (length == 0) {
            this.alphaColors = null;
            this.alphaStops = null;
        } else {
            this.alphaColors = new int[length];
            for (int i = 0; i < length; i++) {
                int alpha = alphas[i];
                if (alpha < 0 || alpha > 255) {
                    throw new IllegalArgumentException("alpha must be between 0 and 255.");
                }
                // Each alpha goes into the top byte, so 128 becomes 0x80000000.
                this.alphaColors[i] = (alpha << 24);
            }
            // The stops array is kept by reference, not copied.
            this.alphaStops = alphaStops;
        }
        shaderDirty = true;
        updateShader();
        callback.invalidate();
    }

    @Override
    public void setFadingEdgeGravity(int gravity) {
        // Drops every bit outside the relative horizontal and vertical gravity masks.
        gravity &= Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK | Gravity.VERTICAL_GRAVITY_MASK;
        // Setting nonzero gravity can complete initialization if a positive length is already set;
        // setting 0 keeps the objects already created.
        if (this.gravity != gravity) {
            this.gravity = gravity;
            if (gravity != 0) {
                ensureInitialized();
            }
            callback.invalidate();
        }
    }

    @Override
    public void setFadingEdgeLength(int length) {
        // Invalidates even when the length is unchanged. A length of 0 makes drawFadingEdges draw
        // plainly; a negative one fails every strength test, with the same result.
        this.fadingEdgeLength = length;
        if (length > 0) {
            ensureInitialized();
        }
        callback.invalidate();
    }

    @Override
    public void setFadingEndAlpha(@IntRange(from = 0, to = 255) int endAlpha) {
        setFadingAlpha(this.startAlpha, endAlpha);
    }

    @Override
    public void setFadingPadding(int paddingStart, int paddingTop, int paddingEnd, int paddingBottom) {
        // Values are stored as given, negatives included, and one invalidate covers all four
        // sides.
        boolean invalidate = false;
        if (this.paddingStart != paddingStart) {
            this.paddingStart = paddingStart;
            invalidate = true;
        }
        if (this.paddingTop != paddingTop) {
            this.paddingTop = paddingTop;
            invalidate = true;
        }
        if (this.paddingEnd != paddingEnd) {
            this.paddingEnd = paddingEnd;
            invalidate = true;
        }
        if (this.paddingBottom != paddingBottom) {
            this.paddingBottom = paddingBottom;
            invalidate = true;
        }
        if (invalidate) {
            callback.invalidate();
        }
    }

    @Override
    public void setFadingPaddingBottom(int paddingBottom) {
        // Each single-side setter passes the other three current values through setFadingPadding.
        setFadingPadding(this.paddingStart, this.paddingTop, this.paddingEnd, paddingBottom);
    }

    @Override
    public void setFadingPaddingEnd(int paddingEnd) {
        setFadingPadding(this.paddingStart, this.paddingTop, paddingEnd, this.paddingBottom);
    }

    @Override
    public void setFadingPaddingHorizontal(int padding) {
        setFadingPadding(padding, this.paddingTop, padding, this.paddingBottom);
    }

    @Override
    public void setFadingPaddingStart(int paddingStart) {
        setFadingPadding(paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom);
    }

    @Override
    public void setFadingPaddingTop(int paddingTop) {
        setFadingPadding(this.paddingStart, paddingTop, this.paddingEnd, this.paddingBottom);
    }

    @Override
    public void setFadingPaddingVertical(int padding) {
        setFadingPadding(this.paddingStart, padding, this.paddingEnd, padding);
    }

    @Override
    public void setFadingStartAlpha(@IntRange(from = 0, to = 255) int startAlpha) {
        setFadingAlpha(startAlpha, this.endAlpha);
    }

    @Override
    public void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
        // Enabling sets both START and END, so both horizontal sides fade; disabling keeps only
        // the vertical bits.
        if (horizontalFadingEdgeEnabled) {
            setFadingEdgeGravity(gravity | Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        } else {
            setFadingEdgeGravity(gravity & Gravity.VERTICAL_GRAVITY_MASK);
        }
    }

    @Override
    public void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) {
        // Enabling sets the whole vertical mask, so both top and bottom fade; disabling keeps only
        // the relative horizontal bits.
        if (verticalFadingEdgeEnabled) {
            setFadingEdgeGravity(gravity | Gravity.VERTICAL_GRAVITY_MASK);
        } else {
            setFadingEdgeGravity(gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        }
    }

    /**
     * True as soon as any single side is set; ensureInitialized uses this to decide whether
     * drawing objects are needed.
     */
    public final boolean hasFadingGravity() {
        return (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) != 0 || (gravity & Gravity.VERTICAL_GRAVITY_MASK) != 0;
    }

    /**
     * setFadingAlphas sets or clears both arrays together, and setFadingAlpha clears both.
     */
    public final boolean usesAlphaStops() {
        return alphaColors != null && alphaStops != null;
    }
}
