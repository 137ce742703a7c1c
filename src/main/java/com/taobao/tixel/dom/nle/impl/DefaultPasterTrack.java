/*
 * Paster track holding a source URI, a center point, a scale and a typed Z rotation. The
 * bean-style aliases setCenterPoint, setPasterUrl and setDegree forward to setPosition,
 * setSourceUri and setRotationZ, so either name sets the same field.
 */
package com.taobao.tixel.dom.nle.impl;

import android.graphics.Point;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.taobao.tixel.dom.ValueType;
import com.taobao.tixel.dom.v1.PasterTrack;

@JSONType(
    typeName = DefaultPasterTrack.TYPE_NAME,
    serialzeFeatures = SerializerFeature.WriteClassName
)
public class DefaultPasterTrack
        extends AbstractTrack
        implements PasterTrack
{
    static final String TYPE_NAME = "paster";


    /**
     * Null until a position is set.
     */
    private Point centerPoint;
    private float scale;
    private String pasterUrl;

    /**
     * Final and never replaced: both setRotationZ overloads write into this one object.
     */
    private final TypedFloat rotationZ = new TypedFloat();

    @Nullable
    @Override
    public Point getPosition() {
        return this.centerPoint;
    }

    public TypedFloat getRotationZ()
    {
        return this.rotationZ;
    }

    /**
     * Excluded from fastjson output, so the rotation is written once, through getRotationZ.
     */
    @JSONField(serialize = false)
    @Override
    public float getRotationZValue()
    {
        return this.rotationZ.value;
    }

    @Override
    public float getScale() {
        return this.scale;
    }

    @Override
    public String getSourceUri()
    {
        return this.pasterUrl;
    }

    @Override
    public void setRotationZ(float value, @ValueType int type)
    {
        this.rotationZ.value = value;
        this.rotationZ.type = type;
    }

    public void setRotationZ(@Nullable TypedFloat value)
    {
        this.rotationZ.set(value);
    }

    public void setCenterPoint(Point value)
    {
        this.setPosition(value);
    }

    public void setDegree(float value)
    {
        // Stores the degree with the fixed type code 3.
        this.setRotationZ(value, 3);
    }

    public void setPasterUrl(String value)
    {
        this.setSourceUri(value);
    }

    @Override
    public void setPosition(Point value)
    {
        this.centerPoint = value;
    }

    @Override
    public void setScale(float value)
    {
        this.scale = value;
    }

    @Override
    public void setSourceUri(String value)
    {
        this.pasterUrl = value;
    }
}
