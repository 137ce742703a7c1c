/*
 * Callback mapping one float value to four colors: background, background bar, progress and text.
 * Each is returned as a boxed Integer, so an implementation may return null.
 */
package com.global.seller.center.globalui.circularchartview.callback;

public interface AdaptiveColorProvider {
    public Integer provideBackgroundColor(float value);

    public Integer provideBackgroundBarColor(float value);

    public Integer provideProgressColor(float value);

    public Integer provideTextColor(float value);
}
