// Stand-in for the media engine's typed number (com.taobao.tixel.dom.nle.impl): a value and how it is meant (ValueType).
package com.taobao.tixel.dom.nle.impl;

public class TypedFloat {
    public float value;
    public int type;

    /** takes other's value and type; null sets zero of type 0 */
    public void set(TypedFloat other) {
        value = other == null ? 0 : other.value;
        type = other == null ? 0 : other.type;
    }
}
