// Stand-in for the media engine's face shaper track type (com.taobao.tixel.dom.v1), written from DefaultFaceShaperTrack.
package com.taobao.tixel.dom.v1;

public interface FaceShaperTrack extends Track {
    float getAttribute(int type);

    void setAttribute(int type, float value);
}
