/*
 * Keeps a TextPaint in step with a TextAppearance and with the owner's drawable state, and caches
 * the measured width of text drawn with that paint. The owner passes itself as a
 * TextDrawableDelegate, which is held weakly so the helper does not keep it alive. When the
 * appearance changes, or an asynchronous font load finishes or fails, the helper marks the width
 * stale and calls onTextSizeChange so the owner can re-measure. getTextWidth reuses textWidth
 * until needsMeasure is set again, so any outside change to textPaint must set needsMeasure to
 * true or the old width is returned.
 */
package com.global.seller.center.globalui.badge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

import lombok.Getter;
import lombok.Setter;

/**
 * Measures and draws text with a {@link TextAppearance} using a {@link Paint}.
 */
@SuppressLint("RestrictedApi")
public class TextDrawableHelper
{
    /**
     * Callbacks the owning drawable implements: getState supplies the drawable state copied into
     * textPaint, onTextSizeChange says the width may have changed, and onStateChange receives the
     * current state after an appearance swap.
     */
    public interface TextDrawableDelegate
    {

        boolean onStateChange(int[] stateSet);

        void onTextSizeChange();

        @NonNull
        int[] getState();
    }


    /**
     * Result of the last measureText call made through getTextWidth; it is valid only while
     * needsMeasure is false.
     */
    public float textWidth;
    @Nullable
    @Getter
    public TextAppearance appearance;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);


    /**
     * Passed to the TextAppearance so that a font arriving later, or failing, invalidates the
     * cached width and tells the delegate to lay out again.
     */
    public final TextAppearanceFontCallback fontCallback = new TextAppearanceFontCallback()
    {
        @Override
        public void onFontRetrievalFailed(int reason)
        {
            needsMeasure = true;
            TextDrawableDelegate rawDelegate = delegateRef.get();
            if (rawDelegate != null)
            {
                rawDelegate.onTextSizeChange();
            }
        }

        @Override
        public void onFontRetrieved(@NonNull Typeface typeface, boolean fontResolvedSynchronously)
        {
            // A synchronously resolved font was applied inside the update call that supplied this
            // callback, so no notification is sent from here; setAppearance sets needsMeasure and
            // notifies on its own afterwards.
            if (fontResolvedSynchronously)
            {
                return;
            }
            needsMeasure = true;
            TextDrawableDelegate rawDelegate = delegateRef.get();
            if (rawDelegate != null)
            {
                rawDelegate.onTextSizeChange();
            }
        }
    };

    //标识drawable size是否已经测量完成，如果需要重新测量，需要置true
    @Setter
    @Getter
    public boolean needsMeasure = true;
    @Nullable
    public WeakReference<TextDrawableDelegate> delegateRef;

    public TextDrawableHelper(@Nullable TextDrawableDelegate delegate)
    {
        delegateRef = new WeakReference<>(null);
        setDelegate(delegate);
    }

    @NonNull
    public TextPaint getTextPaint()
    {
        return textPaint;
    }

    public void setDelegate(@Nullable TextDrawableDelegate delegate)
    {
        delegateRef = new WeakReference<>(delegate);
    }

    /**
     * The argument is ignored while the cache is valid. For example, after measuring "12", a call
     * with "123" still returns the width of "12" until needsMeasure becomes true.
     */
    public float getTextWidth(String text)
    {
        if (!needsMeasure)
            return textWidth;

        textWidth = measureText(text);
        needsMeasure = false;
        return textWidth;
    }

    /**
     * True only if an appearance is set and at least one of its text, hint, link or shadow colors
     * is stateful.
     */
    public boolean hasStatefulColor()
    {
        boolean hasStatefulColor = false;
        if (appearance != null)
        {
            hasStatefulColor = (appearance.textColor != null && appearance.textColor.isStateful()) ||
                    (appearance.textColorHint != null && appearance.textColorHint.isStateful()) || (appearance.textColorLink != null && appearance.textColorLink.isStateful()) ||
                    (appearance.shadowColor != null && appearance.shadowColor.isStateful());
        }
        return hasStatefulColor;
    }

    public final float measureText(@Nullable CharSequence text)
    {
        // Null text measures as 0; reached through getTextWidth, that 0 is cached and needsMeasure
        // is cleared.
        return (text == null) ? 0f : textPaint.measureText(text, 0, text.length());
    }

    public void setAppearance(@Nullable TextAppearance appearance, Context context)
    {
        // Passing the same instance again does nothing, so re-setting an appearance neither
        // updates the paint nor notifies the delegate.
        if (this.appearance != appearance)
        {
            this.appearance = appearance;
            if (appearance != null)
            {
                // Measure state such as typeface and size is applied first; the delegate's
                // drawable state is then copied into the paint so that updateDrawState can pick
                // the colors for that state.
                appearance.updateMeasureState(context, textPaint, fontCallback);
                TextDrawableDelegate rawDelegate = delegateRef.get();
                if (rawDelegate != null)
                {
                    textPaint.drawableState = rawDelegate.getState();
                }
                appearance.updateDrawState(context, textPaint, fontCallback);

                needsMeasure = true;
            }
            // This also runs when the appearance is cleared to null; the delegate is notified,
            // although needsMeasure keeps its old value in that case.
            TextDrawableDelegate rawDelegate = delegateRef.get();
            if (rawDelegate != null)
            {
                rawDelegate.onTextSizeChange();
                rawDelegate.onStateChange(rawDelegate.getState());
            }
        }
    }

    /**
     * Returns true only when an appearance applied the state's colors; with no appearance the
     * state is still stored in the paint, but false is returned.
     */
    public boolean updateDrawState(Context context, int[] state)
    {
        textPaint.drawableState = state;
        if (appearance != null)
        {
            appearance.updateDrawState(context, textPaint, fontCallback);
            return true;
        }
        return false;
    }
}
