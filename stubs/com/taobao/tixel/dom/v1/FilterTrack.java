// Stand-in for the media engine's colour filter track type (com.taobao.tixel.dom.v1), written from DefaultFilterTrack.
package com.taobao.tixel.dom.v1;

import java.io.File;

public interface FilterTrack extends Track {
    void setContentDir(File dir);

    String getColorPalettePath();

    void setColorPalettePath(String path);

    float getWeight();

    void setWeight(float value);
}
