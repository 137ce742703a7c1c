package com.microsoft.clarity.ne;

import android.graphics.drawable.GradientDrawable;

/**
 * A ripple mask that keeps the size it is given.
 */
public class a extends GradientDrawable {
}
