/*
 * Method annotation kept at runtime whose string value is read by reflection.
 */
package com.global.seller.center.middleware.net.mtop.retrofit.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The mtop api version
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Version {
    // When written without a value, the version is "1.0".
    String value() default "1.0";
}
