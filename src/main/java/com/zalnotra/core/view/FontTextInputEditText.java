package com.zalnotra.core.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The app's text input (in the app font).
 */
public class FontTextInputEditText extends TextInputEditText {
    public FontTextInputEditText(Context context) {
        super(context);
    }

    public FontTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
