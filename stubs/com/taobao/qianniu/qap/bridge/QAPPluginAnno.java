package com.taobao.qianniu.qap.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the mini-app bridge's mark on a method a mini-app may call, and on which thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface QAPPluginAnno {
    boolean runOnUIThread() default true;
}
