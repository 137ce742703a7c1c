package com.zalnotra.android.compat.wvweex;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Weex module or component or a WindVane plugin class with the key it is registered
 * under and the bundle it belongs to.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WxWvComponent {
    String key();

    String bundleName();
}
