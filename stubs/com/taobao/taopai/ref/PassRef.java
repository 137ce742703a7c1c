// Stand-in for the media engine's reference annotation (com.taobao.taopai.ref): marks a reference that is handed on.
package com.taobao.taopai.ref;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD})
public @interface PassRef {
}
