package com.global.seller.center.globalui.base.view;

/**
 * A view that fades its content out at the edges given by its gravity, over a length, from a start
 * alpha to an end alpha, inside a fading padding.
 */
public interface FadingEdgeView {
    int getFadingPaddingBottom();

    int getFadingPaddingEnd();

    int getFadingPaddingStart();

    int getFadingPaddingTop();

    int getHorizontalFadingEdgeLength();

    int getVerticalFadingEdgeLength();

    boolean isHorizontalFadingEdgeEnabled();

    boolean isVerticalFadingEdgeEnabled();

    void setAlwaysFading(boolean alwaysFading);

    void setFadingAlpha(int startAlpha, int endAlpha);

    void setFadingAlphas(int[] alphas, float[] alphaStops);

    void setFadingEdgeGravity(int gravity);

    void setFadingEdgeLength(int length);

    void setFadingEndAlpha(int endAlpha);

    void setFadingPadding(int paddingStart, int paddingTop, int paddingEnd, int paddingBottom);

    void setFadingPaddingBottom(int paddingBottom);

    void setFadingPaddingEnd(int paddingEnd);

    void setFadingPaddingHorizontal(int padding);

    void setFadingPaddingStart(int paddingStart);

    void setFadingPaddingTop(int paddingTop);

    void setFadingPaddingVertical(int padding);

    void setFadingStartAlpha(int startAlpha);

    void setHorizontalFadingEdgeEnabled(boolean enabled);

    void setVerticalFadingEdgeEnabled(boolean enabled);
}
