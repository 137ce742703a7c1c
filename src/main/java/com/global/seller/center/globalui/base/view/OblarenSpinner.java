/*
 * Adds to BottomSheetSpinner a second drawable, the spinner background, drawn under everything
 * else in draw() and separate from the view's normal background. Its setter gives it the same care
 * View gives its own background: callback, drawable state, visibility, unscheduling and layout
 * requests. Its bounds are resized lazily on the next draw after a size change or a new drawable.
 * Every constructor ends in init, which reads the drawable and optional entries from styled
 * attributes.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.sc.lazada.R;

public class OblarenSpinner extends BottomSheetSpinner {

    @Nullable
    private Drawable mSpinnerBackground;
    @DrawableRes
    private int mSpinnerBackgroundResource;
    /**
     * Dirty flag set by onSizeChanged and by every background change; setBackgroundBounds clears
     * it after resizing the drawable.
     */
    private boolean mSpinnerBackgroundSizeChanged;
    /**
     * Cached from onVisibilityAggregated; it stays false until that callback first runs.
     */
    private boolean mIsAggregatedVisible;

    public OblarenSpinner(@NonNull Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public OblarenSpinner(@NonNull Context context, int mode) {
        super(context, mode);
        init(context, null, 0, 0);
    }

    public OblarenSpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public OblarenSpinner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public OblarenSpinner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    public OblarenSpinner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, defStyleRes, popupTheme);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OblarenSpinner, defStyleAttr, defStyleRes);

        // If the attribute is absent, null is passed; since the field is still null,
        // setSpinnerBackground returns at once and nothing changes.
        setSpinnerBackground(array.getDrawable(R.styleable.OblarenSpinner_oblaren_spinnerBackground));

        CharSequence[] entries = array.getTextArray(R.styleable.OblarenSpinner_android_entries);
        if (entries != null) {
            // The item and dropdown layouts are used only with XML entries; the platform's simple
            // spinner item and the support dropdown item are the fallbacks.
            final int itemLayout = array.getResourceId(R.styleable.OblarenSpinner_oblaren_itemViewResource, android.R.layout.simple_spinner_item);
            final int dropDownItemLayout = array.getResourceId(R.styleable.OblarenSpinner_oblaren_dropDownItemViewResource, R.layout.support_simple_spinner_dropdown_item);
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(context, itemLayout, entries);
            adapter.setDropDownViewResource(dropDownItemLayout);
            setAdapter(adapter);
        }

        array.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn before super.draw, so it sits beneath the regular background and the spinner's
        // content.
        drawSpinnerBackground(canvas);
        super.draw(canvas);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        boolean invalidate = false;
        final int[] state = getDrawableState();
        Drawable background = mSpinnerBackground;
        if (background != null && background.isStateful()) {
            // setState returns true only when the drawable's look changed, so the view is redrawn
            // only in that case.
            invalidate |= background.setState(state);
        }
        // While not visible, the view's drawables jump to their final state instead of running
        // state-change animations.
        if (!isAggregatedVisible()) {
            jumpDrawablesToCurrentState();
        }
        if (invalidate) {
            invalidate();
        }
    }

    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        // Accepting the spinner background here lets its invalidate and schedule callbacks reach
        // this view; otherwise an animated drawable would not redraw.
        return super.verifyDrawable(who) || (who == mSpinnerBackground);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        mIsAggregatedVisible = isVisible;
    }

    @Override
    public boolean isAggregatedVisible() {
        return mIsAggregatedVisible;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mSpinnerBackgroundSizeChanged = true;
    }

    private void drawSpinnerBackground(Canvas canvas) {
        Drawable spinnerBackground = mSpinnerBackground;
        if (spinnerBackground == null) {
            return;
        }
        setBackgroundBounds();
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        // The OR is zero only when both scroll values are zero. Otherwise the canvas is shifted by
        // the scroll, then shifted back, so the drawable stays fixed to the view; scrollX 10
        // shifts the canvas by +10, then by -10.
        if ((scrollX | scrollY) == 0) {
            spinnerBackground.draw(canvas);
        } else {
            canvas.translate(scrollX, scrollY);
            spinnerBackground.draw(canvas);
            canvas.translate(-scrollX, -scrollY);
        }
    }

    /**
     * Resizes the background to fill the view only when a background was set or the view size
     * changed since the last bounds update.
     */
    public void setBackgroundBounds() {
        if (mSpinnerBackgroundSizeChanged && mSpinnerBackground != null) {
            mSpinnerBackground.setBounds(0, 0, getWidth(), getHeight());
            mSpinnerBackgroundSizeChanged = false;
        }
    }

    /**
     * @param background 生效的 drawable
     * @see #getSpinnerBackground()
     */
    public void setSpinnerBackground(Drawable background) {
        if (background == mSpinnerBackground) {
            return;
        }
        // Unresolve custom background drawable
        mSpinnerBackgroundResource = 0;
        if (mSpinnerBackground != null) {
            if (isAttachedToWindow()) {
                mSpinnerBackground.setVisible(false, false);
            }
            mSpinnerBackground.setCallback(null);
            // Drops any pending scheduled frames of the outgoing drawable.
            unscheduleDrawable(mSpinnerBackground);
        }
        boolean requestLayout = false;
        if (background != null) {
            DrawableCompat.setLayoutDirection(background, getLayoutDirection());
            // A layout pass is needed only when there was no drawable or the minimum size differs;
            // swapping a 48x48 drawable for another 48x48 one skips it.
            requestLayout = (mSpinnerBackground == null)
                    || (mSpinnerBackground.getMinimumHeight() != background.getMinimumHeight()
                    || mSpinnerBackground.getMinimumWidth() != background.getMinimumWidth());
            mSpinnerBackground = background;
            if (background.isStateful()) {
                background.setState(getDrawableState());
            }
            if (isAttachedToWindow()) {
                // Visible only when the window is visible and the view and all its ancestors are
                // shown.
                background.setVisible(getWindowVisibility() == VISIBLE && isShown(), false);
            }
            background.setCallback(this);
        } else {
            mSpinnerBackground = null;
            requestLayout = true;
        }

        if (requestLayout) {
            requestLayout();
        }
        // Forces setBackgroundBounds to resize the new drawable on the next draw.
        mSpinnerBackgroundSizeChanged = true;
        invalidate();
        invalidateOutline();
    }

    public void setSpinnerBackgroundResource(@DrawableRes int resId) {
        // A repeated non-zero id is ignored. Id 0 always goes through and clears the background.
        if (resId != 0 && resId == mSpinnerBackgroundResource) {
            return;
        }
        Drawable background = null;

        if (resId != 0) {
            background = AppCompatResources.getDrawable(getContext(), resId);
        }
        setSpinnerBackground(background);
        // Stored after setSpinnerBackground, because that call resets the field to 0.
        mSpinnerBackgroundResource = resId;
    }

    public void setSpinnerBackgroundColor(int color) {
        // An existing ColorDrawable is recoloured in place; mutate keeps the change from reaching
        // other drawables that share its state. The resource id is cleared because the drawable no
        // longer matches it.
        if (mSpinnerBackground instanceof ColorDrawable) {
            ((ColorDrawable) mSpinnerBackground.mutate()).setColor(color);
            mSpinnerBackgroundResource = 0;
        } else {
            setSpinnerBackground(new ColorDrawable(color));
        }
    }

    @Nullable
    public Drawable getSpinnerBackground() {
        return mSpinnerBackground;
    }
}
