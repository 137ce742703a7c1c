// Stand-in for the media engine's skin beautifier track type (com.taobao.tixel.dom.v1), written from DefaultSkinBeautifierTrack.
package com.taobao.tixel.dom.v1;

public interface SkinBeautifierTrack extends Track {
    float getAttribute(int type);

    void setAttribute(int type, float value);
}
