package com.global.seller.center.globalui.widget;

/**
 * Implemented by objects shown as a key and a value.
 */
public interface KeyValueProvider {
    CharSequence getKey();

    CharSequence getValue();
}
