/*
 * Method annotation kept at runtime, with one boolean value that defaults to true when omitted.
 */
package com.global.seller.center.middleware.net.mtop.retrofit.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 是否携带 sessionID
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Session {
    boolean value() default true;
}
