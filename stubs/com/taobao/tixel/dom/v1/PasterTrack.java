// Stand-in for the media engine's paster (sticker picture) track type (com.taobao.tixel.dom.v1), written from DefaultPasterTrack.
package com.taobao.tixel.dom.v1;

import android.graphics.Point;

public interface PasterTrack extends Track {
    Point getPosition();

    void setPosition(Point value);

    float getRotationZValue();

    void setRotationZ(float value, int type);

    float getScale();

    void setScale(float value);

    String getSourceUri();

    void setSourceUri(String value);
}
