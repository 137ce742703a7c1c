/*
 * Method annotation kept at runtime, holding a single flag that is true when the annotation is
 * written bare.
 */
package com.global.seller.center.middleware.net.mtop.retrofit.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 是否携带 mtop ecode 信息
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Ecode {
    boolean value() default true;
}
