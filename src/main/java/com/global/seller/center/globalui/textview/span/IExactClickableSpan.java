/*
 * Lets callers pass a click position to a span along with the view.
 */
package com.global.seller.center.globalui.textview.span;

import android.view.View;

import androidx.annotation.NonNull;

public interface IExactClickableSpan {
    void onClick(@NonNull View widget, int x, int y);
}
