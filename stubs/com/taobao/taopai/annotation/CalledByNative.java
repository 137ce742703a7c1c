// Stand-in for the media engine's annotation (com.taobao.taopai.annotation): marks a member the native library calls.
package com.taobao.taopai.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface CalledByNative {
}
