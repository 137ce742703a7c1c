/*
 * Draws a square focus marker with a tick on each side, moves it to a tap point and shrinks it
 * with an animation that hides it at the end. onMeasure sizes the marker (100dp by default) and
 * stores half its size as focusOffsetX/Y. focusAt uses those offsets to centre and clamp the
 * marker inside the tapped view, and onDraw uses them to place the ticks. The AnimatorSet listener
 * is attached only while the view is on a window, so onAnimationEnd hides the view only then.
 */
package com.taobao.android.pissarro.camera.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class OverlayFocusView extends View implements Animator.AnimatorListener {


    public static final int defaultSizeDp = 100;

    /**
     * In pixels, not converted from dp, unlike cornerLength.
     */
    public int strokeWidth = 6;
    /**
     * Given in dp here; the constructor replaces it with the pixel value.
     */
    public int cornerLength = 10;
    /**
     * Half the measured width, set in onMeasure; zero until the first measure.
     */
    public int focusOffsetX;
    public int focusOffsetY;
    public Paint paint;
    public AnimatorSet animatorSet;

    public OverlayFocusView(Context context) {
        this(context, null);
    }

    public OverlayFocusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayFocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animatorSet = new AnimatorSet();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        cornerLength = dpToPx(context, cornerLength);
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDefaultSize(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // AT_MOST and EXACTLY both take the spec size, so under wrap_content the marker fills the
        // available space; only UNSPECIFIED keeps the given default size.
        if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    public void focusAt(View view, MotionEvent motionEvent) {
        // A tap while the animation runs is ignored rather than restarting it.
        if (animatorSet.isRunning()) {
            return;
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        this.setVisibility(View.VISIBLE);
        // Clamps the centre so the marker stays inside view: with offsets of 100 on a 1080px-wide
        // view, x=30 becomes 100 and x=1050 becomes 980.
        if (x < focusOffsetX) {
            x = focusOffsetX;
        }
        if (x > view.getWidth() - focusOffsetX) {
            x = view.getWidth() - focusOffsetX;
        }
        if (y < focusOffsetY) {
            y = focusOffsetY;
        }
        if (y > view.getHeight() - focusOffsetY) {
            y = view.getHeight() - focusOffsetY;
        }
        // setX and setY place the top-left corner, so subtracting the half size centres the marker
        // on the point; the clamped x=100 gives setX(0).
        setX(x - focusOffsetX);
        setY(y - focusOffsetY);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1, 0.6f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1, 0.6f);
        // Both axes shrink together from full size to 60% over 400 ms.
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.setDuration(400);
        animatorSet.start();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so the set does not call back into a
        // detached view.
        animatorSet.addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animatorSet.removeListener(this);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The full-size border, then four ticks of cornerLength running inward from the midpoints
        // of the left, top, right and bottom edges.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        canvas.drawLine(0, focusOffsetY, cornerLength, focusOffsetY, paint);
        canvas.drawLine(focusOffsetX, 0, focusOffsetX, cornerLength, paint);
        canvas.drawLine(getWidth() - cornerLength, focusOffsetY, getWidth(), focusOffsetY, paint);
        canvas.drawLine(focusOffsetX, getHeight() - cornerLength, focusOffsetX, getHeight(), paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The default is 100dp converted to pixels, e.g. 200px at density 2, which makes each
        // offset 100.
        setMeasuredDimension(getDefaultSize(dpToPx(getContext(), defaultSizeDp), widthMeasureSpec)
                , getDefaultSize(dpToPx(getContext(), defaultSizeDp), heightMeasureSpec));
        focusOffsetX = getMeasuredWidth() / 2;
        focusOffsetY = getMeasuredHeight() / 2;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Hides the marker after each finished animation; focusAt makes it visible again.
        this.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
