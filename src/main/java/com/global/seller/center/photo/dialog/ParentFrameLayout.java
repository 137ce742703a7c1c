/*
 * A FrameLayout that keeps its own pressed state to itself. Its children stay in their normal
 * drawn state when the container is pressed.
 */
package com.global.seller.center.photo.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The four constructors match the platform View constructors, so the layout can be created in code
 * or inflated from XML with attributes and styles.
 */
public class ParentFrameLayout extends FrameLayout {
    public ParentFrameLayout(@NonNull Context context) {
        super(context);
    }

    public ParentFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ParentFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Pressed state is not passed on to the children.
    @Override
    public void dispatchSetPressed(boolean pressed) {

    }
}
