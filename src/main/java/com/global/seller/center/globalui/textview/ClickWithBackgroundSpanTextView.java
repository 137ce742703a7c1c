/*
 * A TextView that paints drawables taken from spans of type a behind its text and sends touches on
 * those spans through its own movement method. setText rebuilds, and append extends, an array of
 * weak references to each span's drawable; a span without one gets a fresh copy of the
 * span_background attribute drawable, and the view registers as every drawable's callback.
 * verifyDrawable lets those drawables invalidate the view, onDraw paints them before the text, and
 * onTouchEvent offers each event to SpanClickMovementMethod.onSpanTouch before TextView's own
 * handling.
 */
package com.global.seller.center.globalui.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.microsoft.clarity.xe.a;

import java.lang.ref.WeakReference;

/**
 * 支持点击，并在span处设置背景色
 */
public class ClickWithBackgroundSpanTextView extends AppCompatTextView {

    /**
     * Text last scanned for spans; onTouchEvent hit-tests against it and skips span handling while
     * it is null.
     */
    private Spannable mSpannable;
    /**
     * One slot per span found, in getSpans order; a slot is null when its span had no drawable,
     * and the whole array is null when there are no spans.
     */
    private WeakReference<Drawable>[] mBackgrounds;
    /**
     * Fallback from the span_background attribute; it is never drawn itself, only copied for spans
     * that lack a drawable.
     */
    private Drawable mDrawable;

    public ClickWithBackgroundSpanTextView(@NonNull Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ClickWithBackgroundSpanTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ClickWithBackgroundSpanTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }


    /**
     * Reads the fallback drawable, then installs the movement method that onTouchEvent looks for.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defAttrs, @StyleRes int defRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                com.sc.lazada.R.styleable.ClickWithBackgroundSpanTextView, defAttrs, defRes);

        mDrawable = typedArray.getDrawable(com.sc.lazada.R.styleable.ClickWithBackgroundSpanTextView_span_background);

        // The TypedArray must be recycled once read; mDrawable keeps its own reference to the
        // drawable.
        typedArray.recycle();

        // A new instance rather than getInstance(); onTouchEvent checks only the type, so either
        // works.
        setMovementMethod(new SpanClickMovementMethod());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Runs after super so the view already holds the new text; append=false replaces any
        // earlier span drawables.
        findSpanBackgrounds(text, false);
    }

    @Override
    public void append(CharSequence text, int start, int end) {
        super.append(text, start, end);
        // Scans only the appended text, so new drawables go after the existing slots.
        findSpanBackgrounds(text, true);
        CharSequence fullText = getText();
        // findSpanBackgrounds pointed mSpannable at the appended piece, so it is reset to the full
        // text for touch hit-testing.
        if (fullText instanceof Spannable) {
            mSpannable = (Spannable) fullText;
        }
    }

    /**
     * Detaches this view from every still-live drawable in the array so replaced drawables stop
     * invalidating it; null slots and cleared references are skipped.
     */
    private void clearBackgroundCallback() {
        if (mBackgrounds != null) {
            for (int i = 0, len = mBackgrounds.length; i < len; i++) {
                if (mBackgrounds[i] != null) {
                    Drawable drawable = mBackgrounds[i].get();
                    if (drawable != null) {
                        drawable.setCallback(null);
                    }
                }
            }
        }
    }

    /**
     * With append=true the array grows by the number of new spans and only the new slots are
     * filled; for example 2 existing slots plus 3 new spans give length 5 and offset 2, so slots 2
     * to 4 take sbs[0] to sbs[2].
     */
    private void findSpanBackgrounds(CharSequence text, boolean append) {
        if (!(text instanceof Spannable)) {
            clearBackgroundCallback();
            mSpannable = null;
            mBackgrounds = null;
            return;
        }
        mSpannable = (Spannable) text;
        a[] sbs = mSpannable.getSpans(0, mSpannable.length(), a.class);
        int offset = 0;
        // When appending, text without spans keeps the existing array as it is.
        if (sbs == null || sbs.length == 0) {
            if (append) {
                return;
            }
            clearBackgroundCallback();
            mBackgrounds = null;
        } else {
            if (append) {
                if (mBackgrounds == null) {
                    mBackgrounds = new WeakReference[sbs.length];
                } else {
                    WeakReference<Drawable>[] newBackgrounds = new WeakReference[mBackgrounds.length + sbs.length];
                    System.arraycopy(mBackgrounds, 0, newBackgrounds, 0, mBackgrounds.length);
                    mBackgrounds = newBackgrounds;
                    offset = newBackgrounds.length - sbs.length;
                }
            } else {
                // Old callbacks are detached before the slots are refilled; the array is reused
                // only when its length matches, and the loop overwrites every slot.
                clearBackgroundCallback();
                if (mBackgrounds == null || mBackgrounds.length != sbs.length) {
                    mBackgrounds = new WeakReference[sbs.length];
                }
            }

            for (int i = offset; i < mBackgrounds.length; i++) {
                Drawable background = sbs[i - offset].a;
                if (background == null && mDrawable != null) {
                    // newDrawable gives each span its own instance, and mutate keeps state changes
                    // on that copy from reaching mDrawable or other copies.
                    background = mDrawable.getConstantState().newDrawable().mutate();
                    // Storing the copy on the span means a later rescan finds it there and reuses
                    // it instead of making another.
                    sbs[i - offset].a = background;
                }
                if (background != null) {
                    // Lets invalidateSelf on the drawable reach this view, which verifyDrawable
                    // then accepts.
                    background.setCallback(this);
                    // The array holds only weak references; the span keeps the strong one.
                    mBackgrounds[i] = new WeakReference<>(background);
                } else {
                    mBackgrounds[i] = null;
                }
            }
        }
    }


    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        // View only redraws for a drawable's invalidation when this returns true, so span
        // drawables are matched by identity after the built-in ones.
        if (super.verifyDrawable(who)) {
            return true;
        }
        if (mBackgrounds != null) {
            for (int i = 0, len = mBackgrounds.length; i < len; i++) {
                if (mBackgrounds[i] != null) {
                    Drawable drawable = mBackgrounds[i].get();
                    if (drawable != null) {
                        if (drawable == who) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Backgrounds are drawn before super so the text lands on top of them; each is drawn at
        // its current bounds, which nothing here sets.
        if (mBackgrounds != null) {
            for (int i = 0, len = mBackgrounds.length; i < len; i++) {
                if (mBackgrounds[i] != null) {
                    Drawable drawable = mBackgrounds[i].get();
                    if (drawable != null) {
                        drawable.draw(canvas);
                    }
                }
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MovementMethod method = getMovementMethod();
        boolean isTouchMethod = (method instanceof SpanClickMovementMethod);
        // getLayout is checked because onSpanTouch uses the layout without a null check.
        if (isTouchMethod && isEnabled() && mSpannable != null && getLayout() != null) {
            // When the span handler consumes the event, TextView's own touch handling is skipped
            // entirely.
            if (((SpanClickMovementMethod) method).onSpanTouch(this, mSpannable, event)) {
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Its onTouchEvent always returns false, so span taps are handled only when the view calls
     * onSpanTouch directly.
     */
    public static class SpanClickMovementMethod extends LinkMovementMethod {
        public static SpanClickMovementMethod instance;

        public static MovementMethod getInstance() {
            if (instance == null)
                instance = new SpanClickMovementMethod();
            return instance;
        }

        /**
         * Works only when maxLines is exactly 1 and returns true only when a plain DOWN, UP or
         * CANCEL lands on a span; getAction is compared unmasked, so MOVE and pointer actions fall
         * through as false.
         */
        public boolean onSpanTouch(TextView widget, Spannable buffer, MotionEvent event) {
            if (widget.getMaxLines() != 1) {
                return false;
            }

            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates into layout coordinates; for example x 50, total left
                // padding 10 and scrollX 0 give touchX 40.
                int touchX = x - widget.getTotalPaddingLeft() + widget.getScrollX();
                int touchY = y - widget.getTotalPaddingTop() + widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(touchY);

                int left = (int) layout.getLineLeft(line);
                int right = (int) layout.getLineRight(line);
                a[] spans;
                // Requiring the touch to be inside the line's drawn extent keeps taps past the end
                // of the text from matching the last character.
                if (touchX >= left && touchX <= right) {
                    int off = layout.getOffsetForHorizontal(line, touchX);
                    spans = buffer.getSpans(off, off, a.class);
                } else {
                    spans = null;
                }

                if (spans == null || spans.length == 0) {
                    return false;
                }

                // When spans overlap, the first one returned is used.
                a span = spans[0];

                if (action == MotionEvent.ACTION_UP) {
                    span.onClick(widget);
                    span.f();
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // Reverses the conversion above, turning the span's start and end offsets into
                    // view x positions.
                    int startX = (int) layout.getPrimaryHorizontal(buffer.getSpanStart(span)) + widget.getTotalPaddingLeft() - widget.getScrollX();
                    int endX = (int) layout.getPrimaryHorizontal(buffer.getSpanEnd(span)) + widget.getTotalPaddingLeft() - widget.getScrollX();
                    // The vertical range passed is 0 to the full view height.
                    span.i(x, y, startX, 0, endX, widget.getHeight());
                } else {
                    span.f();
                }

                return true;
            }

            return false;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // Returning false keeps LinkMovementMethod's own click handling from running alongside
            // onSpanTouch.
            return false;
        }
    }
}
