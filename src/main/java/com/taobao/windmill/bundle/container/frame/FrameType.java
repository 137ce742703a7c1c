package com.taobao.windmill.bundle.container.frame;

import android.text.TextUtils;

/** A mini app's frame: a full page, or the "priArea" frame that slides up over the page before it. */
public enum FrameType {
    DEFAULT("default"),
    PRI("priArea");

    public final String value;

    FrameType(String value) {
        this.value = value;
    }

    /** The frame's value for this name or value, or null for an unknown one. */
    public static String nameOf(String name) {
        for (FrameType type : values()) {
            if (TextUtils.equals(type.value, name) || TextUtils.equals(type.name(), name)) {
                return type.value;
            }
        }
        return null;
    }

    /** As nameOf, the default frame for an unknown name. */
    public static String parse(String name) {
        String value = nameOf(name);
        return value == null ? DEFAULT.value : value;
    }

    public static boolean isPriType(String name) {
        return PRI.value.equals(nameOf(name));
    }

    public static boolean usePriAnimation(String name) {
        return isPriType(name);
    }
}
