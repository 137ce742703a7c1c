/*
 * Member-less annotation kept only at source level, so it never reaches class files or runtime.
 */
package com.global.seller.center.globalui.circularchartview.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChartMode {
}
