// Stand-in for the media engine's animation track type (com.taobao.tixel.dom.nle), written from DefaultAnimationTrack.
package com.taobao.tixel.dom.nle;

public interface AnimationTrack extends Track {
    String getSourceUri();

    void setSourceUri(String value);

    void setParameterCount(int parameterCount);

    Object getParameter(int index);

    void setParameter(int index, Object value);
}
