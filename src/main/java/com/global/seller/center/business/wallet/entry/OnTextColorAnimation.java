package com.global.seller.center.business.wallet.entry;

/** The wallet screen's title follows the finance list: its colour fades, and a title swaps in. */
public interface OnTextColorAnimation {
    /** A null title keeps the current one. */
    void onTextAnimation(int color, String title);
}
