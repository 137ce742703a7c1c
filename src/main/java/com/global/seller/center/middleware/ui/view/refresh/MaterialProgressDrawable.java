/*
 * Draws a circular progress ring with an optional arrow head and animates it as a spinner. A
 * nested RingDrawState holds the arc's trims, rotation, colors and paints and draws them, while
 * the outer drawable adds a whole-canvas rotation and owns two view animations. start() runs a
 * shrink animation first when an arc is visible, and the shrink's end starts an endlessly
 * repeating spin. Both animations run on the parent view and change only ring state, which redraws
 * the drawable through a shared callback; stop() clears them and resets the ring.
 */
package com.global.seller.center.middleware.ui.view.refresh;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * Description : Loading和下拉刷新动画
 */
public class MaterialProgressDrawable extends Drawable implements Animatable {
    /**
     * Any size type other than SIZE_LARGE gets the small dimensions. Sizes, radii and stroke
     * widths here are in dp and are multiplied by the screen density in setSizeParameters.
     */
    public static final int SIZE_LARGE = 0;
    public static final int SIZE_DEFAULT = 1;
    public static final float SMALL_RADIUS = 8.75f;
    public static final int SMALL_SIZE = 40;
    public static final float SMALL_STROKE_WIDTH = 2.5f;
    public static final int LARGE_SIZE = 56;

    public static final float LARGE_RADIUS = 12.5f;
    /**
     * Length in milliseconds of one spin cycle; the shrink uses half of it, 666 ms after integer
     * division.
     */
    public static final int ANIMATION_DURATION = 1333;

    public static final float LARGE_STROKE_WIDTH = 3f;

    public static final int SMALL_ARROW_WIDTH = 10;
    /**
     * Used as the small arrow's height in dp, and in drawArrow as the number of degrees the arrow
     * is pulled back from the arc's end.
     */
    public static final float ARROW_WIDTH = 5;
    public static final int ARROW_HEIGHT = 5;
    public static final float ARROW_SCALE = 5f;

    public static final int LARGE_ARROW_WIDTH = 12;
    /**
     * A fraction of a full turn (0.8 × 360 = 288 degrees). It is how far each spin cycle moves the
     * arc's ends, and the step used to round the ring rotation in the shrink.
     */
    public static final float ARROW_OFFSET = 0.8f;
    public static final int LARGE_ARROW_HEIGHT = 6;
    public static final Interpolator linearInterpolator
            = new LinearInterpolator();
    public static final Interpolator secondHalfInterpolator
            = new SecondHalfInterpolator();
    public static final Interpolator firstHalfInterpolator
            = new FirstHalfInterpolator();
    public static final Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    public final RingDrawState ring;
    public final int[] colors = new int[]{
            Color.BLACK
    };
    public final ArrayList<Animation> animations = new ArrayList<>();
    /**
     * Sends the ring's invalidation and scheduling requests to this drawable's own invalidateSelf,
     * scheduleSelf and unscheduleSelf, ignoring which drawable is passed.
     */
    public final Callback callback = new Callback() {
        @Override
        public void invalidateDrawable(Drawable d) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable d, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable d, Runnable what) {
            unscheduleSelf(what);
        }
    };
    public Resources resources;
    public double intrinsicWidth;
    public double intrinsicHeight;
    public Animation shrinkAnimation;
    public Animation spinAnimation;
    /**
     * Canvas rotation in degrees, applied around the bounds' center in draw. It is separate from
     * the ring's own rotation, which is a fraction of a turn.
     */
    public float rotation;
    /**
     * Set by stop() and checked when the shrink ends, so a stopped drawable does not start
     * spinning.
     */
    public boolean isStopped;
    /**
     * The view that runs both animations; they advance as this view is drawn.
     */
    public View parentView;
    public float groupRotation;

    public MaterialProgressDrawable(Context context, View parent) {
        parentView = parent;
        resources = context.getResources();

        // The ring and resources must both be set before setSizeType, which reads display metrics
        // and writes the ring's sizes.
        ring = new RingDrawState(callback);
        ring.setColors(colors);

        setSizeType(SIZE_DEFAULT);
        setupAnimators();
    }

    @Override
    public void draw(Canvas c) {
        final Rect bounds = getBounds();
        // Restoring to the saved count undoes both this rotation and the one done in drawArrow, so
        // neither leaks into later drawing on the canvas.
        final int saveCount = c.save();
        c.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ring.draw(c, bounds);
        c.restoreToCount(saveCount);
    }

    @Override
    public int getAlpha() {
        return ring.getAlpha();
    }

    /**
     * Alpha only controls the overlay circle in ring.draw; it does not touch the arc or arrow
     * paints and requests no redraw.
     */
    @Override
    public void setAlpha(int alpha) {
        ring.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return android.graphics.PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) intrinsicWidth;
    }

    @Override
    public boolean isRunning() {
        final ArrayList<Animation> animations = this.animations;
        final int N = animations.size();
        for (int i = 0; i < N; i++) {
            final Animation animation = animations.get(i);
            if (animation.hasStarted() && !animation.hasEnded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * At least one color is required, because draw indexes colors[colorIndex] and advanceColor
     * takes the index modulo the array length.
     */
    public void setColorSchemeColors(int... colors) {
        ring.setColors(colors);
        ring.setColorIndex(0);
    }

    @SuppressWarnings("FloatingPointEquality")
    public final float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        invalidateSelf();
    }

    public final void setSizeParameters(double progressCircleWidth, double progressCircleHeight,
                                        double centerRadius, double strokeWidth, float arrowWidth, float arrowHeight) {
        final RingDrawState ring = this.ring;
        // Example with SIZE_DEFAULT at density 2: size 40 gives 80 px, radius 8.75 gives 17.5 px,
        // stroke 2.5 gives 5 px, and the 10 by 5 arrow gives 20 by 10 px.
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        final float screenDensity = metrics.density;

        this.intrinsicWidth = progressCircleWidth * screenDensity;
        this.intrinsicHeight = progressCircleHeight * screenDensity;
        ring.setStrokeWidth((float) strokeWidth * screenDensity);
        ring.setCenterRadius(centerRadius * screenDensity);
        ring.setColorIndex(0);
        ring.setArrowDimensions(arrowWidth * screenDensity, arrowHeight * screenDensity);
        // Must follow the radius and stroke setters, since the inset is derived from them; in the
        // example the inset is 80 / 2 − 17.5 = 22.5 px.
        ring.updateInsets((int) this.intrinsicWidth, (int) this.intrinsicHeight);
    }

    public void setBackgroundColor(int color) {
        ring.setBackgroundColor(color);
    }

    public void setArrowScale(float scale) {
        ring.setArrowScale(scale);
    }

    public void setStartEndTrim(float startAngle, float endAngle) {
        ring.setStartTrim(startAngle);
        ring.setEndTrim(endAngle);
    }

    public void setRingRotation(float rotation) {
        ring.setRotation(rotation);
    }

    public void setArrowEnabled(boolean show) {
        ring.setArrowEnabled(show);
    }

    /**
     * Neither animation changes the Transformation it receives, so the parent view itself is not
     * moved; they only update the ring and the canvas rotation.
     */
    public final void setupAnimators() {
        final RingDrawState ring = this.ring;
        final Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Target rotation is floor(previous / 0.8) + 1. A previous rotation of 0.3 gives
                // floor(0.375) + 1 = 1, so the ring turns from 0.3 to 1.
                float targetRotation = (float) (Math.floor(ring.getPreviousRotation()
                        / ARROW_OFFSET) + 1.0f);
                // The start trim moves from its stored value to the stored end trim, so the arc
                // shrinks to zero length as time reaches 1, while the arrow scale falls from 1 to
                // 0.
                final float startTrim = ring.getPreviousStartTrim()
                        + (ring.getPreviousEndTrim() - ring.getPreviousStartTrim()) * interpolatedTime;
                ring.setStartTrim(startTrim);
                final float rotation = ring.getPreviousRotation()
                        + ((targetRotation - ring.getPreviousRotation()) * interpolatedTime);
                ring.setRotation(rotation);

                float scale = 1f - interpolatedTime;
                setArrowScale(scale);
            }
        };

        animation.setInterpolator(accelerateDecelerateInterpolator);
        animation.setDuration(ANIMATION_DURATION / 2);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If stop() ran before the shrink finished, the spin is not started.
                if (isStopped()) {
                    return;
                }
                ring.advanceColor();
                // The trims reached by the shrink become the base values that the spin reads.
                ring.storePreviousValues();
                ring.setArrowEnabled(false);
                getParentView().startAnimation(getSpinAnimation());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        final Animation spinAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Stroke width over circumference, passed through Math.toRadians. At a 5 px stroke
                // and 17.5 px radius it is about 0.0008, slightly shortening how far the end trim
                // advances.
                final float startingRotation = (float) Math.toRadians(ring.getStrokeWidth()
                        / (ring.getCenterRadius() * Math.PI * 2));
                final float startingEndTrim = ring.getPreviousEndTrim();
                final float startingTrim = ring.getPreviousStartTrim();
                final float startingRotationValue = ring.getPreviousRotation();
                // The end trim advances by almost 0.8 turn in the first half of the cycle, and the
                // start trim follows by 0.8 in the second half, so the arc grows and then shrinks
                // while the ring turns another quarter.
                final float endTrim = startingEndTrim + (ARROW_OFFSET - startingRotation)
                        * getFirstHalfInterpolator().getInterpolation(interpolatedTime);
                ring.setEndTrim(endTrim);
                final float startTrim = startingTrim + ARROW_OFFSET
                        * getSecondHalfInterpolator().getInterpolation(interpolatedTime);
                ring.setStartTrim(startTrim);
                final float rotation = startingRotationValue + (0.25f * interpolatedTime);
                ring.setRotation(rotation);

                // Canvas rotation is 144 × t plus groupRotation × 144 degrees, so the five counter
                // values cover 0 to 720 degrees. Example: groupRotation 2 at t 0.5 gives 72 + 288
                // = 360.
                final float groupRotation = ((144.0f) * interpolatedTime) + (((getGroupRotation()) / 5.0f) * 720.0f);
                MaterialProgressDrawable.this.setRotation(groupRotation);
            }
        };

        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setRepeatMode(Animation.RESTART);
        spinAnimation.setInterpolator(linearInterpolator);
        spinAnimation.setDuration(ANIMATION_DURATION);
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setGroupRotation(0f);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Each cycle starts from the trims and rotation the last one ended at, with the
                // next color. Moving the start trim onto the end trim collapses the arc before it
                // grows again.
                ring.storePreviousValues();
                ring.advanceColor();
                ring.setStartTrim(ring.getEndTrim());

                // Counts 0 to 4 and wraps, matching the five steps in the rotation formula.
                setGroupRotation((getGroupRotation() + 1) % 5);
            }
        });

        this.shrinkAnimation = animation;
        this.spinAnimation = spinAnimation;
        // Cleared first, so calling this again leaves exactly these two animations for isRunning
        // to check.
        animations.clear();
        animations.add(animation);
        animations.add(spinAnimation);
    }

    float getGroupRotation() {
        return groupRotation;
    }

    void setGroupRotation(float groupRotation) {
        this.groupRotation = groupRotation;
    }

    public void setSizeType(@ProgressDrawableSize int size) {
        if (size == SIZE_LARGE) {
            setSizeParameters(LARGE_SIZE, LARGE_SIZE, LARGE_RADIUS, LARGE_STROKE_WIDTH,
                    LARGE_ARROW_WIDTH, LARGE_ARROW_HEIGHT);
        } else {
            setSizeParameters(SMALL_SIZE, SMALL_SIZE, SMALL_RADIUS, SMALL_STROKE_WIDTH,
                    SMALL_ARROW_WIDTH, ARROW_WIDTH);
        }
    }

    Interpolator getFirstHalfInterpolator() {
        return firstHalfInterpolator;
    }

    Interpolator getSecondHalfInterpolator() {
        return secondHalfInterpolator;
    }

    @Override
    public void start() {
        isStopped = false;
        // Resetting lets the spin run again from time 0 after an earlier start.
        spinAnimation.reset();
        ring.storePreviousValues();
        // Different trims mean an arc is showing, so it is shrunk first and the spin begins when
        // the shrink ends. Otherwise the ring goes back to the first color and zero trims and
        // spins at once.
        if (ring.getEndTrim() != ring.getStartTrim()) {
            parentView.startAnimation(shrinkAnimation);
        } else {
            ring.setColorIndex(0);
            ring.resetValues();
            parentView.startAnimation(spinAnimation);
        }
    }

    @Override
    public void stop() {
        // The flag is set before the animation is cleared, so a shrink end reported afterwards
        // does not start the spin.
        isStopped = true;
        parentView.clearAnimation();
        setRotation(0);
        ring.setArrowEnabled(false);
        ring.setColorIndex(0);
        ring.resetValues();
    }

    boolean isStopped() {
        return isStopped;
    }

    Animation getSpinAnimation() {
        return spinAnimation;
    }

    View getParentView() {
        return parentView;
    }

    @IntDef({SIZE_LARGE, SIZE_DEFAULT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProgressDrawableSize {
    }

    /**
     * Keeps trims and rotation as fractions of a turn and sizes in pixels, and draws the arc,
     * arrow and overlay into the given bounds.
     */
    public static class RingDrawState {
        public final RectF arcBounds = new RectF();
        public final Paint arcPaint = new Paint();
        public final Paint arrowPaint = new Paint();
        public final Paint circlePaint = new Paint();
        public final Callback callback;
        public float startTrim = 0.0f;
        public float endTrim = 0.0f;
        public float rotation = 0.0f;
        public float strokeWidth = 5.0f;
        public float strokeInset = SMALL_STROKE_WIDTH;
        public float arrowScale;
        public double centerRadius;
        public int arrowWidth;
        public int arrowHeight;
        public int alpha;
        public float previousStartTrim;
        public float previousEndTrim;
        public float previousRotation;
        public int[] colors;
        public int colorIndex;
        public Path arrowPath;
        public boolean showArrow;
        public int backgroundColor;

        public RingDrawState(Callback callback) {
            this.callback = callback;
            arcPaint.setStrokeCap(Paint.Cap.SQUARE);
            arcPaint.setAntiAlias(true);
            arcPaint.setStyle(Paint.Style.STROKE);

            arrowPaint.setStyle(Paint.Style.FILL);
            arrowPaint.setAntiAlias(true);
        }

        public void setArrowEnabled(boolean show) {
            if (showArrow != show) {
                showArrow = show;
                invalidateCallback();
            }
        }

        public void setBackgroundColor(int color) {
            backgroundColor = color;
        }

        public void setArrowDimensions(float width, float height) {
            this.arrowWidth = (int) width;
            this.arrowHeight = (int) height;
        }

        public void setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            arcPaint.setStrokeWidth(strokeWidth);
            invalidateCallback();
        }

        public void setStartTrim(float startTrim) {
            this.startTrim = startTrim;
            invalidateCallback();
        }

        public int getAlpha() {
            return alpha;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public void setCenterRadius(double centerRadius) {
            this.centerRadius = centerRadius;
        }

        public void setColorFilter(ColorFilter filter) {
            arcPaint.setColorFilter(filter);
            invalidateCallback();
        }

        /**
         * Stores the given array itself rather than a copy, and restarts at the first color.
         */
        public void setColors(@NonNull int[] colors) {
            this.colors = colors;
            setColorIndex(0);
        }

        public void setColorIndex(int index) {
            colorIndex = index;
        }

        public void advanceColor() {
            colorIndex = (colorIndex + 1) % colors.length;
        }

        public void setEndTrim(float endTrim) {
            this.endTrim = endTrim;
            invalidateCallback();
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
            invalidateCallback();
        }

        /**
         * With a positive radius and a non-negative smallest edge, the inset is half the edge
         * minus the radius, so the stroke's center line sits centerRadius from the middle.
         * Otherwise it is half the stroke rounded up, e.g. 5 px gives 3.
         */
        public void updateInsets(int width, int height) {
            final float minEdge = (float) Math.min(width, height);
            final float insets;
            if (centerRadius <= 0 || minEdge < 0) {
                insets = (float) Math.ceil(strokeWidth / 2.0f);
            } else {
                insets = (float) (minEdge / 2.0f - centerRadius);
            }
            strokeInset = insets;
        }

        public void draw(Canvas c, Rect bounds) {
            final RectF arcBounds = this.arcBounds;
            arcBounds.set(bounds);
            arcBounds.inset(strokeInset, strokeInset);

            // Trims and rotation are fractions of a turn: start 0.1, end 0.5 and rotation 0.25
            // give 126 degrees, 270 degrees and a 144-degree sweep.
            final float startAngle = (startTrim + rotation) * 360;
            final float endAngle = (endTrim + rotation) * 360;
            final float sweepAngle = endAngle - startAngle;

            arcPaint.setColor(colors[colorIndex]);
            c.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);

            drawArrow(c, startAngle, sweepAngle, bounds);

            // Below full alpha, a circle in the background color with alpha 255 minus this alpha
            // is drawn over the whole bounds after the arc and arrow; alpha 55 gives an overlay
            // alpha of 200.
            if (alpha < 255) {
                circlePaint.setColor(backgroundColor);
                circlePaint.setAlpha(255 - alpha);
                c.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.width() / 2, circlePaint);
            }
        }

        public final void drawArrow(Canvas c, float startAngle, float sweepAngle, Rect bounds) {
            if (showArrow) {
                // The path is created once and reset on later draws, so no new path is allocated
                // each frame.
                if (arrowPath == null) {
                    arrowPath = new Path();
                    arrowPath.setFillType(Path.FillType.EVEN_ODD);
                } else {
                    arrowPath.reset();
                }

                // The cast truncates before the integer division: an inset of 22.5 becomes 22 / 2
                // = 11, which is then scaled by arrowScale.
                final float inset = (int) strokeInset / 2 * arrowScale;
                // cos 0 and sin 0 place the arrow at the ring's rightmost point; the canvas
                // rotation below moves it to the arc's end.
                final float x = (float) (centerRadius * Math.cos(0) + bounds.exactCenterX());
                final float y = (float) (centerRadius * Math.sin(0) + bounds.exactCenterY());

                // A triangle with its wide edge on top, arrowWidth across and arrowHeight deep,
                // both scaled; it is 20 by 10 px at scale 1 in the small-size example.
                arrowPath.moveTo(0, 0);
                arrowPath.lineTo(this.arrowWidth * this.arrowScale, 0);
                arrowPath.lineTo((this.arrowWidth * this.arrowScale / 2),
                        this.arrowHeight * this.arrowScale);

                arrowPath.offset(x - inset, y);
                arrowPath.close();

                arrowPaint.setColor(colors[colorIndex]);
                // Rotates to the arc's end angle minus 5 degrees. The rotation is not undone here;
                // the outer draw restores the canvas, and the background circle drawn next is
                // centered, so the rotation does not change it.
                c.rotate(startAngle + sweepAngle - ARROW_WIDTH, bounds.exactCenterX(),
                        bounds.exactCenterY());
                c.drawPath(arrowPath, arrowPaint);
            }
        }

        public void resetValues() {
            previousStartTrim = 0;
            previousEndTrim = 0;
            previousRotation = 0;
            setStartTrim(0);
            setEndTrim(0);
            setRotation(0);
        }

        public final void invalidateCallback() {
            callback.invalidateDrawable(null);
        }

        public float getStrokeInset() {
            return strokeInset;
        }

        public float getRotation() {
            return rotation;
        }

        public float getStartTrim() {
            return startTrim;
        }

        public float getEndTrim() {
            return endTrim;
        }

        public void storePreviousValues() {
            previousStartTrim = startTrim;
            previousEndTrim = endTrim;
            previousRotation = rotation;
        }

        public float getPreviousStartTrim() {
            return previousStartTrim;
        }

        public float getPreviousEndTrim() {
            return previousEndTrim;
        }

        public float getPreviousRotation() {
            return previousRotation;
        }

        public double getCenterRadius() {
            return centerRadius;
        }

        public float getStrokeWidth() {
            return strokeWidth;
        }

        public void setArrowScale(float scale) {
            if (scale != arrowScale) {
                arrowScale = scale;
                invalidateCallback();
            }
        }
    }

    /**
     * Runs the accelerate-decelerate curve over the first half of the input and holds 1 after it;
     * input 0.25 maps to 0.5, which the curve returns as 0.5.
     */
    public static class FirstHalfInterpolator extends AccelerateDecelerateInterpolator {
        public FirstHalfInterpolator() {
        }

        @Override
        public float getInterpolation(float input) {
            return super.getInterpolation(Math.min(1, input * 2));
        }
    }

    /**
     * Stays at 0 for the first half of the input, then runs the same curve over the second half;
     * input 0.75 maps to 0.5.
     */
    public static class SecondHalfInterpolator extends AccelerateDecelerateInterpolator {
        public SecondHalfInterpolator() {
        }

        @Override
        public float getInterpolation(float input) {
            return super.getInterpolation(Math.max(0, (input - 0.5f) * 2));
        }
    }
}
