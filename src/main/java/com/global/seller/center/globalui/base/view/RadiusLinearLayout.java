/*
 * ShapeableLinearLayout subclass that, in each constructor, passes getContext(), the attribute set
 * and the default style attribute to a helper built around this view once the superclass
 * constructor has finished.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microsoft.clarity.ie.d;

public class RadiusLinearLayout extends ShapeableLinearLayout {
    /**
     * Field initializers run before the constructor bodies, so the helper is ready when init calls
     * it.
     */
    private final d mHelper = new d(this);

    public RadiusLinearLayout(@NonNull Context context) {
        super(context);
        init(context,null,0);
    }

    public RadiusLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public RadiusLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr){
        mHelper.a(getContext(),attrs,defStyleAttr);
    }
}
