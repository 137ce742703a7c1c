/*
 * Skin beautifier track storing two float attributes by index, with the array allocated on the
 * first write.
 */
package com.taobao.tixel.dom.nle.impl;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.taobao.tixel.dom.v1.SkinBeautifierTrack;

@JSONType(
    typeName = DefaultSkinBeautifierTrack.TYPE_NAME,
    serialzeFeatures = SerializerFeature.WriteClassName
)
public class DefaultSkinBeautifierTrack
    extends AbstractTrack
    implements SkinBeautifierTrack
{
    static final String TYPE_NAME = "beauty";

    private static final int ATTRIBUTE_COUNT = 2;

    private float[] beautifierData;

    @Override
    public float getAttribute(int type)
    {
        // Reads 0 when nothing is set or the index is 2 or more; type must not be negative.
        if (null != this.beautifierData && type < this.beautifierData.length) {
            return this.beautifierData[type];
        }
        else {
            return 0;
        }
    }

    @Override
    public void setAttribute(int type, float attribute)
    {
        // Allocates two zeros on the first write; writes at index 2 or beyond are dropped.
        if (null == this.beautifierData) {
            this.beautifierData = new float[ATTRIBUTE_COUNT];
        }
        if( !(type < this.beautifierData.length)){
            return;
        }
        this.beautifierData[type] = attribute;
    }

    /**
     * Returns the live array, or null before any attribute is set.
     */
    public float[] getBeautifierData() {
        return this.beautifierData;
    }
}
