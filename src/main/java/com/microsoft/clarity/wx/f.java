package com.microsoft.clarity.wx;

import com.microsoft.clarity.qv.c;

/**
 * Placeholder images of the messages area by kind; every kind (1: a person's icon) shows the
 * default avatar.
 */
public class f {
    public static int b(int kind) {
        return c.h.message_default_avatar;
    }
}
