/*
 * Callback that turns a float value into display text, whose result is declared never null.
 */
package com.global.seller.center.globalui.circularchartview.callback;

import androidx.annotation.NonNull;

public interface ProgressTextFormatter {
    @NonNull
    public CharSequence provideFormattedText(float value);
}
