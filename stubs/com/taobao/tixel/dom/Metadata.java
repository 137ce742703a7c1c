// Stand-in for the media engine's track metadata type (com.taobao.tixel.dom): what a track of type T carries beside its own values.
package com.taobao.tixel.dom;

public interface Metadata<T> {
}
