/*
 * Shrinks and optionally fades pages as they move away from the center of a pager. hasScale and
 * hasAlpha are fixed in the constructor so that the scale or alpha work is skipped when that
 * effect is turned off.
 */
package com.global.seller.center.globalui.pagetransformer;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public class ZoomOutPageTransformer implements PageTransformer {
    /**
     * With these defaults side pages shrink to 90% and alpha is never touched, since hasAlpha is
     * false.
     */
    public final static float DEFAULT_MIN_SCALE = 0.90f;
    public final static float DEFAULT_MIN_ALPHA = 1.0f;
    public final float minScale;
    public final float minAlpha;
    // 关闭不必要的计算没有变换或alpha变化
    public final boolean hasScale;
    public final boolean hasAlpha;

    public ZoomOutPageTransformer() {
        this(DEFAULT_MIN_SCALE,DEFAULT_MIN_ALPHA);
    }

    public ZoomOutPageTransformer(float minScale) {
        this(minScale, 1.0f);
    }

    public ZoomOutPageTransformer(float minScale, float minAlpha) {
        this.minScale = minScale;
        this.hasScale = minScale != 1.0f;
        this.minAlpha = minAlpha;
        this.hasAlpha = minAlpha != 1.0f;
    }

    @Override
    public void transformPage(@NotNull View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        if (position < -1) {
            // 滑动时左侧的页面[-Infinity,-1)
            // 页面完全不可见
            if (hasAlpha) {
                page.setAlpha(minAlpha);
            }
        } else if (position <= 1) {
            // Scale falls linearly with distance but stops at minScale. Example with 0.9: position
            // 0.05 gives 0.95, and position 0.5 gives 0.9.
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
            if (hasScale) {
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // Example: a 1000 by 1000 page at scale 0.9 has both margins 50, so a page on the
                // left moves 25 px right and a page on the right moves 25 px left.
                if (position < 0) {
                    page.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    page.setTranslationX(-horzMargin + vertMargin / 2);
                }
                // 缩小页面
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            }
            // Maps scaleFactor from the range minScale to 1 onto minAlpha to 1. Example with
            // minScale 0.9 and minAlpha 0.5: scale 0.95 gives 0.5 + 0.5 × 0.5 = 0.75.
            if (hasAlpha) {
                // 淡出页面
                page.setAlpha(minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha));
            }
        } else {
            // 此时右侧页面变的不可见
            if (hasAlpha) {
                page.setAlpha(minAlpha);
            }
        }
    }
}
