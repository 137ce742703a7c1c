package com.taobao.android.alinnkit.core;

/** Stand-in for the AliNN face SDK's image flip before inference. */
public enum AliNNFlipType {
    FLIP_NONE
}
