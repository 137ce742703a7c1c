/*
 * Memberless marker kept at runtime and allowed only on methods, where reflection can detect it.
 */
package com.global.seller.center.middleware.net.mtop.retrofit.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Business {
}
