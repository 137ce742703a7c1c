// Stand-in for the media engine's value-type annotation (com.taobao.tixel.dom): how a track's number is meant (3 is degrees, as DefaultPasterTrack.setDegree passes).
package com.taobao.tixel.dom;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ValueType {
}
