package com.microsoft.clarity.ml;

import android.graphics.drawable.Drawable;

/** A drawable shown inside rich text (an image span's picture); the text view redraws it. */
public abstract class b extends Drawable {
}
