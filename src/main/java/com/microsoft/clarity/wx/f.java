package com.microsoft.clarity.wx;

import com.sc.lazada.R;

/**
 * Placeholder images of the messages area by kind; every kind (1: a person's icon) shows the
 * default avatar.
 */
public class f {
    public static int b(int kind) {
        return R.drawable.message_default_avatar;
    }
}
