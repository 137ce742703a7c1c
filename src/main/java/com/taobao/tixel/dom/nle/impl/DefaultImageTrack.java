/*
 * Image track holding an image path, a width and height, a position, an orientation and an
 * optional crop rectangle, all as plain fields with getters and setters.
 */
package com.taobao.tixel.dom.nle.impl;

import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.taobao.tixel.dom.ValueType;
import com.taobao.tixel.dom.v1.ImageTrack;

@JSONType(
    typeName = DefaultImageTrack.TYPE_NAME,
    serialzeFeatures = SerializerFeature.WriteClassName
)
public class DefaultImageTrack
    extends AbstractTrack
    implements ImageTrack
{
    static final String TYPE_NAME = "image";


    /**
     * Nullable and stored by reference, so later changes to the passed RectF show through.
     */
    private RectF cropRect;
    private float height;
    private int orientation;
    private String path;
    private float positionX;
    private float positionY;
    private float width;


    /**
     * Sets orientation to 0 explicitly, the same as the int default.
     */
    public DefaultImageTrack() {
        orientation = 0;
    }

    @Nullable
    @Override
    public RectF getCropRect()
    {
        return this.cropRect;
    }

    @Override
    public float getHeight()
    {
        return this.height;
    }

    /**
     * NotWriteDefaultValue lets fastjson omit orientation when it is 0, the value the constructor
     * sets.
     */
    @JSONField(serialzeFeatures = SerializerFeature.NotWriteDefaultValue)
    @Override
    public int getOrientation()
    {
        return this.orientation;
    }

    @Override
    public String getPath()
    {
        return this.path;
    }

    @Override
    public float getPositionX()
    {
        return this.positionX;
    }

    @Override
    public float getPositionY()
    {
        return this.positionY;
    }

    @Override
    public float getWidth()
    {
        return this.width;
    }

    @Override
    public void setCropRect(@Nullable RectF rect)
    {
        this.cropRect = rect;
    }

    /**
     * The ValueType argument is ignored here and in the other typed setters; only the value is
     * stored.
     */
    @Override
    public void setHeight(float value,@ValueType int type)
    {
        this.height = value;
    }

    @Override
    public void setOrientation(int value)
    {
        this.orientation = value;
    }

    @Override
    public void setPath(String path)
    {
        this.path = path;
    }

    /**
     * Sets both coordinates at once; setPositionX and setPositionY each change one.
     */
    @Override
    public void setPosition(float x, float y,@ValueType int type)
    {
        this.positionX = x;
        this.positionY = y;
    }

    @Override
    public void setPositionX(float value,@ValueType int type)
    {
        this.positionX = value;
    }

    @Override
    public void setPositionY(float value,@ValueType int type)
    {
        this.positionY = value;
    }

    @Override
    public void setWidth(float value,@ValueType int type)
    {
        this.width = value;
    }
}
