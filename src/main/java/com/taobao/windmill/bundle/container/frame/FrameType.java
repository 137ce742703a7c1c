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

    /** The frame of this name or value, or null. */
    public static FrameType nameOf(String name) {
        for (FrameType type : values()) {
            if (TextUtils.equals(type.value, name) || TextUtils.equals(type.name(), name)) {
                return type;
            }
        }
        return null;
    }

    /** As nameOf, the default frame for an unknown name. */
    public static FrameType parse(String name) {
        FrameType type = nameOf(name);
        return type == null ? DEFAULT : type;
    }

    public static boolean isPriType(String name) {
        return parse(name) == PRI;
    }

    public static boolean usePriAnimation(String name) {
        return isPriType(name);
    }
}
