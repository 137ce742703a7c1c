/*
 * A ShapeableTextView that also accepts com.microsoft.clarity.ml.b drawables in verifyDrawable. As
 * a result, invalidation and animation callbacks from such drawables reach this view even when
 * they are not among its own drawables.
 */
package com.global.seller.center.middleware.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.globalui.base.view.ShapeableTextView;
import com.microsoft.clarity.ml.b;

public class RichTextView extends ShapeableTextView {

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        // Any instance of that type is accepted, not only a drawable attached to this view.
        if (super.verifyDrawable(who) || who instanceof b) {
            return true;
        } else {
            return false;
        }
    }
}
