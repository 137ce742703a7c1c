// Stand-in for the media engine's version-1 track type (com.taobao.tixel.dom.v1).
package com.taobao.tixel.dom.v1;

public interface Track extends com.taobao.tixel.dom.nle.Track {
}
