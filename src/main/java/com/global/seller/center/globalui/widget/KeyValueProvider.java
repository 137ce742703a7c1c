package com.global.seller.center.globalui.widget;

/**
 * A row of a key/value list: the label and the value shown beside it.
 */
public interface KeyValueProvider {

    CharSequence getKey();

    CharSequence getValue();
}
