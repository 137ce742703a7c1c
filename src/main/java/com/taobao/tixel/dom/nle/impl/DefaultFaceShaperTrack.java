/*
 * Face shaper track storing up to 21 float attributes by index, with the array allocated on the
 * first write.
 */
package com.taobao.tixel.dom.nle.impl;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.taobao.tixel.dom.v1.FaceShaperTrack;

import java.util.Arrays;

@JSONType(
    typeName = DefaultFaceShaperTrack.TYPE_NAME,
    serialzeFeatures = SerializerFeature.WriteClassName
)
public class DefaultFaceShaperTrack
        extends AbstractTrack
        implements FaceShaperTrack
{
    static final String TYPE_NAME = "face";

    private static final int ATTRIBUTE_COUNT = 21;

    private float[] shapeData;

    @Override
    public float getAttribute(int type) {
        // Reads 0 when nothing has been set or the index is past the array; type must not be
        // negative.
        if (null != this.shapeData && type < this.shapeData.length) {
            return this.shapeData[type];
        } else {
            return 0;
        }
    }

    @Override
    public void setAttribute(int type, float value) {
        // The first write allocates 21 zeros; writes past the end are dropped.
        if (null == this.shapeData) {
            this.shapeData = new float[ATTRIBUTE_COUNT];
        }
        if (!(type < this.shapeData.length)) {
            return;
        }
        this.shapeData[type] = value;
    }

    public void setShapeData(float[] shapeData) {
        // Shorter input is copied and zero-padded, so a length-5 array becomes a new length-21
        // array whose last 16 slots are 0. Null, or an array of 21 or more, is stored as passed.
        if (null != shapeData && shapeData.length < ATTRIBUTE_COUNT) {
            this.shapeData = Arrays.copyOf(shapeData, ATTRIBUTE_COUNT);
        } else {
            this.shapeData = shapeData;
        }
    }

    public float[] getShapeData() {
        return this.shapeData;
    }
}
