package com.global.seller.center.globalui.dotsindicator;

/**
 * An adapter whose pages loop over fewer real items: the dots show one a real item.
 */
public interface IndicatorAdapter {
    int getIndicatorCount();
}
