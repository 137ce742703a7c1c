// Stand-in for the media engine's image track type (com.taobao.tixel.dom.v1), written from DefaultImageTrack.
package com.taobao.tixel.dom.v1;

import android.graphics.RectF;

public interface ImageTrack extends Track {
    RectF getCropRect();

    void setCropRect(RectF rect);

    float getWidth();

    void setWidth(float value, int type);

    float getHeight();

    void setHeight(float value, int type);

    int getOrientation();

    void setOrientation(int value);

    String getPath();

    void setPath(String path);

    float getPositionX();

    void setPositionX(float value, int type);

    float getPositionY();

    void setPositionY(float value, int type);

    void setPosition(float x, float y, int type);
}
