/*
 * Field annotation carrying a name in value(); with SOURCE retention, the compiler discards it.
 */
package com.global.seller.center.middleware.net.mtop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD})
public @interface ParamName {

	String value();

}
