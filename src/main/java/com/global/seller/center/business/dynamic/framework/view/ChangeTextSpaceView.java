/*
 * Shows text with adjustable gaps between characters by putting a no-break space after each
 * character and scaling those spaces horizontally. setText stores the caller's text unchanged and
 * getText returns it, while the view displays the spaced version. setSpacing rebuilds the
 * displayed text from that stored original. Every change goes through applySpacing, which replaces
 * the whole displayed text each time.
 */
package com.global.seller.center.business.dynamic.framework.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class ChangeTextSpaceView extends TextView {

    private float spacing = SpacingDefaults.DEFAULT_SPACING;
    /**
     * The unspaced text from the last setText call; null until setText is called.
     */
    private CharSequence originalText;

    public ChangeTextSpaceView(Context context) {
        super(context);
    }

    public ChangeTextSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySpacing();
    }

    public ChangeTextSpaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applySpacing();
    }

    private void applySpacing(){
        // Null text is passed on unchanged, without the spacing pass.
        if (originalText == null) {
            super.setText(originalText, BufferType.SPANNABLE);
            return;
        }
        StringBuilder builder = new StringBuilder();
        // The spaced string is at most 2n-1 long, so twice the length holds every index written;
        // for empty text the array is empty and the loop does not run.
        boolean[] isSpace = new boolean[originalText.length() * 2];
        for (int i = 0; i < originalText.length(); i++) {
            builder.append(originalText.charAt(i));
            // No space after the last character or inside a surrogate pair. "abc" becomes 5
            // characters, with the spaces at indices 1 and 3.
            if (i + 1 < originalText.length() && !(Character.isHighSurrogate(originalText.charAt(i))
                    && Character.isLowSurrogate(originalText.charAt(i + 1)))) {
                // The mark goes at the builder's length before the append, which is the index the
                // space is about to take.
                isSpace[builder.length()] = true;
                builder.append("\u00A0");
            }
        }
        SpannableString finalText = new SpannableString(builder.toString());
        // A string of one character has no inserted space, and index 0 is never a space, so the
        // scan starts at 1.
        if (builder.toString().length() > 1) {
            for (int i = 1; i < builder.toString().length(); i++) {
                // isSpace marks exactly the inserted spaces. The scale is (spacing+1)/10: the
                // default 1.0 gives 0.2, and 9 gives a full-width space.
                if (isSpace[i]) {
                    finalText.setSpan(
                            new ScaleXSpan((spacing+1)/10),
                            i,
                            i+ 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }
            }
        }
        // The spaced text goes straight to super.setText, because the overridden setText would
        // replace originalText with it.
        super.setText(finalText, BufferType.SPANNABLE);
    }

    public float getSpacing() {
        return spacing;
    }

    /**
     * Takes effect at once by re-spacing the stored text.
     */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    public class SpacingDefaults {
        public static final float DEFAULT_SPACING = 1.0f;
    }

    @Override
    public CharSequence getText(){
        return originalText;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        originalText = text;
        applySpacing();
    }
}
