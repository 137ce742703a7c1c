/*
 * Animates floating favor icons upward across this view. showFavorsInSequence posts one addFavor
 * per count, 450 ms apart, and addFavor picks the next icon in rotation, records a FavorObject in
 * activeFavors and starts an animator set. That set fades and grows the icon while moving it along
 * a curved path from near the bottom to the top. Update listeners write position, alpha and scale
 * into the FavorObject and invalidate, and onDraw paints every active object from that state. When
 * a set ends, its object leaves activeFavors, which is capped at MAX_FAVORS.
 */
package com.zalnotra.live.fans.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.microsoft.clarity.jv.b;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

public class FavorLayout extends View {
    public static final String TAG = "FavorLayout";

    /**
     * Cap on favors in flight; a request past it is dropped, not queued.
     */
    public static final int MAX_FAVORS = 20;
    /**
     * Length of the path movement, and so how long a favor stays in activeFavors; the fade-in
     * lasts only 500 ms.
     */
    public static final int ANIMATION_DURATION_MS = 2400;
    public static final int DEFAULT_DURATION_MS = 5000;

    public Random random = new Random();
    /**
     * Cached in onMeasure and used by the path math; both are zero until the first measure.
     */
    public int viewWidth;
    public int viewHeight;

    /**
     * These hold 96 only until initDrawables sets both to the result of d.a(context, 35f).
     */
    public int favorHeight = 96;
    public int favorWidth = 96;
    public Interpolator linearInterpolator = new LinearInterpolator();
    public Interpolator accelerateInterpolator = new AccelerateInterpolator();
    public Interpolator decelerateInterpolator = new DecelerateInterpolator();
    public Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    public Interpolator[] interpolators;

    /**
     * The next icon slot, shared by both lists and wrapped by addFavor, so normal and self favors
     * advance the same rotation.
     */
    public int drawableIndex = 0;

    /**
     * Each Drawable is reused by every favor that picks its slot, which is why onDraw sets alpha
     * and bounds right before each draw.
     */
    public ArrayList<Drawable> favorDrawables;
    public ArrayList<Drawable> selfFavorDrawables;
    /**
     * Favors currently animating, in the order added, so later ones draw on top.
     */
    public ArrayList<FavorObject> activeFavors;
    public Paint backgroundPaint = new Paint();

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (activeFavors != null && activeFavors.size() > 0) {
            for (int i = 0, size = activeFavors.size(); i < size; i++) {
                FavorObject favor = activeFavors.get(i);
                if (favor != null) {
                    // An optional white disc behind the icon, using the icon's half-width as
                    // radius and the favor's alpha.
                    if (favor.isWithBackground()) {
                        backgroundPaint.setAlpha((int) (favor.getAlpha() * 255));
                        canvas.drawCircle(favor.getX(), favor.getY(), favorWidth * favor.getScaleX() / 2, backgroundPaint);
                    }

                    // Alpha 0.5 becomes 127. At x 1000 and y 400, with favorWidth 105 at scale 1,
                    // the bounds are 947..1052 by 347..452.
                    favor.getDrawable().setAlpha((int) (favor.getAlpha() * 255));
                    favor.getDrawable().setBounds((int) (favor.getX() - favorWidth * favor.getScaleX() / 2),
                            (int) (favor.getY() - favorHeight * favor.getScaleY() / 2),
                            (int) (favor.getX() + favorWidth * favor.getScaleX() / 2),
                            (int) (favor.getY() + favorHeight * favor.getScaleY() / 2));
                    favor.getDrawable().draw(canvas);

                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    public final void addFavor(boolean isSelfFavor) {
        System.currentTimeMillis();
        // The cap is checked when each posted call runs, so a long sequence loses only the calls
        // that land while 20 are in flight.
        if (activeFavors.size() >= MAX_FAVORS) return;
        // Wraps by the normal list's size; the self list holds as many icons, so the same index is
        // valid for both.
        if (drawableIndex >= favorDrawables.size()) {
            drawableIndex = 0;
        }

        FavorObject favor = new FavorObject();
        // Starts at the origin with zero alpha and scale, so it draws nothing until an animator
        // update places it.
        favor.setAlpha(0.0f);
        favor.setScaleX(0.0f);
        favor.setScaleY(0.0f);
        favor.setX(0.0F);
        favor.setY(0.0F);
        if (isSelfFavor) {
            favor.setDrawable(selfFavorDrawables.get(drawableIndex));
        } else {
            favor.setDrawable(favorDrawables.get(drawableIndex));
        }
        drawableIndex++;
        activeFavors.add(favor);

        Animator animatorSet = createFavorAnimator(favor);
        favor.setAnimator(animatorSet);
        // Removing the favor on end keeps activeFavors bounded.
        animatorSet.addListener(new FavorRemoveListener(favor));
        animatorSet.start();
        invalidate();
    }


    public final Animator createFavorAnimator(FavorObject favor) {
        // Picks a lane near the right edge. With viewWidth 1080 and favorWidth 105, x is 1080 +
        // (0..51 - 26) - 105, which falls in 949..1000. favorWidth must be at least 2, since
        // nextInt rejects a bound of 0.
        int x = this.viewWidth + (random.nextInt(favorWidth / 2) - favorWidth / 4) - favorWidth;

        Animator animator1 = createAlphaScaleAnimator(favor, x);
        ValueAnimator animator2 = createPathAnimator(favor, x);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        // Set on the whole set, this interpolator applies to both the fade and the path, replacing
        // their own.
        animatorSet.setInterpolator(accelerateDecelerateInterpolator);
        animatorSet.setTarget(favor);

        return animatorSet;
    }

    public final ValueAnimator createPathAnimator(final FavorObject favor, int x) {
        int center = this.viewWidth / 2;
        // The middle height, less one icon; both points given to b are placed around it.
        int randomYStart = (viewHeight - this.favorHeight) / 2;
        // A random start column across the width less one icon; a view no wider than an icon uses
        // viewWidth itself.
        int randomXStart = this.viewWidth > this.favorWidth ? random.nextInt(this.viewWidth - this.favorWidth) : this.viewWidth;

        int randomYEnd;
        int controlX1;

        // Moves the column by half the width to the other side: with viewWidth 1080, 200 becomes
        // 740 and 700 becomes 160.
        if (randomXStart >= center) {
            controlX1 = randomXStart - center;
        } else {
            controlX1 = randomXStart + center;
        }
        // Rises by up to just under half of randomYStart. viewHeight 800 and favorHeight 105 give
        // 347, so randomYEnd lies in 175..347; it equals randomYStart when that is 0 or less.
        randomYEnd = randomYStart - (randomYStart > 0 ? random.nextInt(randomYStart / 2) : 0);

        // The first point sits as far below randomYStart as the second sits above it: randomYEnd
        // 300 gives (randomXStart, 394) and (controlX1, 300).
        PointF pointF1 = createPoint(randomXStart, randomYStart + (randomYStart - randomYEnd));
        PointF pointF2 = createPoint(controlX1, randomYEnd);

        // ofObject hands each frame's fraction, with startPoint and endPoint, to b, which was
        // built from the two points above.
        b evaluator = new b(pointF1, pointF2);
        // Both ends share column x, running from 10 px above the bottom to the top edge.
        PointF startPoint = new PointF((float)x, (viewHeight - 10f));
        PointF endPoint = new PointF((float)x,  0f);
        ValueAnimator bezierValueAnimator = ValueAnimator.ofObject(evaluator, startPoint, endPoint);
        bezierValueAnimator.addUpdateListener(new FavorMoveListener(favor));
        bezierValueAnimator.setTarget(favor);
        bezierValueAnimator.setDuration(ANIMATION_DURATION_MS);

        return bezierValueAnimator;
    }

    public final Animator createAlphaScaleAnimator(final FavorObject favor, int x) {
        // Starts at 0.2, so the icon appears at a fifth of its size; the same value drives alpha
        // and both scales.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.2f, 1.0f);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                favor.setAlpha(value);
                favor.setScaleX(value);
                favor.setScaleY(value);
                invalidate();
            }
        });

        alphaAnimator.setDuration(500);
        alphaAnimator.setTarget(favor);
        return alphaAnimator;
    }

    /**
     * Per-favor state written by the animator listeners and read by onDraw, where x and y are the
     * icon's centre.
     */
    public static class FavorObject implements Serializable {
        private float alpha;
        private float scaleX;
        private float scaleY;
        private float x;
        private float y;
        /**
         * Only setWithBackground turns on the disc drawn behind the icon.
         */
        private boolean withBackground = false;

        private Animator animatorSet;
        private Drawable drawable;

        public float getAlpha() {
            return alpha;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public float getScaleX() {
            return scaleX;
        }

        public float getScaleY() {
            return scaleY;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public boolean isWithBackground() {
            return withBackground;
        }

        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }

        public void setAnimator(Animator animator) {
            this.animatorSet = animator;
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

        public void setScaleX(float scaleX) {
            this.scaleX = scaleX;
        }

        public void setScaleY(float scaleY) {
            this.scaleY = scaleY;
        }

        public void setWithBackground(boolean withBackground) {
            this.withBackground = withBackground;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }
    }

    public final PointF createPoint(int x, int y) {
        PointF pointF = new PointF();
        pointF.x = x;
        pointF.y = y;

        return pointF;
    }

    public FavorLayout(Context context) {
        this(context, null);
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawables();
    }

    public final void initDrawables() {
        backgroundPaint.setColor(Color.WHITE);

        favorDrawables = new ArrayList<>();
        favorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_1));
        favorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_2));
        favorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_3));
        favorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_4));
        favorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_5));
        favorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_6));
        favorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_7));
        favorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_8));
        favorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_9));
        favorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_10));
        favorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_11));
        favorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_12));

        selfFavorDrawables = new ArrayList<>();
        selfFavorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_self_1));
        selfFavorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_self_2));
        selfFavorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_self_3));
        selfFavorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_self_4));
        selfFavorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_self_5));
        selfFavorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_self_6));
        selfFavorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_self_7));
        selfFavorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_self_8));
        selfFavorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_self_9));
        selfFavorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_self_10));
        selfFavorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_self_11));
        selfFavorDrawables.add(ContextCompat.getDrawable(getContext(), com.sc.lazada.R.drawable.favor_self_12));

        // Both sides get the same value, so the icons are square.
        favorHeight = favorWidth = com.microsoft.clarity.uf0.d.a(getContext(), 35.0F);
        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = decelerateInterpolator;
        interpolators[3] = accelerateDecelerateInterpolator;
        activeFavors = new ArrayList<>();
    }

    public void showFavors(long favorNums) {
        // Uses the normal icon list rather than the self list.
        showFavorsInSequence(favorNums, false);
    }

    public void showFavorsInSequence(final long favorNums, final boolean isSelfFavor) {
        // Zero or negative counts post nothing. Delays run 0, 450, 900 ms and so on, and with a
        // 2400 ms life about six favors from one sequence are alive at once, so the cap of 20 is
        // reached only when sequences overlap.
        if (favorNums > 0) {
            for (int i = 0; i < favorNums; i++) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addFavor(isSelfFavor);
                    }
                }, i * 450);
            }
        }
    }

    public class FavorRemoveListener extends AnimatorListenerAdapter {
        public FavorObject favor;

        public FavorRemoveListener(FavorObject favor) {
            this.favor = favor;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Runs once the longer 2400 ms path animation ends, freeing a slot under MAX_FAVORS.
            activeFavors.remove(favor);
        }
    }

    public class FavorMoveListener implements ValueAnimator.AnimatorUpdateListener {
        public FavorObject favor;

        public FavorMoveListener(FavorObject favor) {
            this.favor = favor;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The PointF that b produced for this frame.
            PointF pf = (PointF) animation.getAnimatedValue();
            favor.setX(pf.x);
            favor.setY(pf.y);
            // Both this listener and the fade-in write alpha, so during the first 500 ms each
            // frame keeps whichever value was written last.
            favor.setAlpha(1 - animation.getAnimatedFraction());
            invalidate();
        }
    }
}
