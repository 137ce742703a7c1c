// Stand-in for the face-shaping SDK type (com.taobao.android.alimedia.item): the values of a face shape.
package com.taobao.android.alimedia.item;

public interface IAMShapeData {
    float getBigEye();
    float getCanthus();
    float getCheekBones();
    float getChin();
    float getEysSpan();
    float getForehead();
    float getLittleFace();
    float getMouth();
    float getMouthHeight();
    float getNoseHeight();
    float getNoseWing();
    float getShaveFace();
    float getShrinkNose();
    float getSmile();
    float getThinFace();
    boolean isOvalEye();
    boolean isShrinkNoseTwoWay();
}
