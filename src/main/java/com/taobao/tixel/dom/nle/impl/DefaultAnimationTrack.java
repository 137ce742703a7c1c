/*
 * Animation track holding a source URI and a resizable array of untyped parameters, addressed by
 * index once setParameterCount has sized it.
 */
package com.taobao.tixel.dom.nle.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.taobao.tixel.dom.nle.AnimationTrack;

import java.util.Arrays;

@JSONType(
    typeName = DefaultAnimationTrack.TYPE_NAME,
    serialzeFeatures = SerializerFeature.WriteClassName
)
public class DefaultAnimationTrack
    extends AbstractTrack
    implements AnimationTrack
{
    static final String TYPE_NAME = "animation";

    /**
     * Shared empty sentinel, so parameterArray is never null.
     */
    private static final Object[] EMPTY_PARAMETER_ARRAY = new Object[0];

    private String sourceUri;

    @NonNull
    private Object[] parameterArray = EMPTY_PARAMETER_ARRAY;

    @Override
    public void setParameterCount(int parameterCount)
    {
        // Arrays.copyOf keeps the leading values and pads with nulls: [x, y] resized to 3 becomes
        // [x, y, null], and resized to 1 becomes [x]. A negative count throws.
        if ( !(this.parameterArray.length == parameterCount)) {
            this.parameterArray = Arrays.copyOf(this.parameterArray, parameterCount);
        }
    }

    @Override
    public Object getParameter(int index)
    {
        return this.parameterArray[index];
    }

    @Nullable
    public Object[] getParameters()
    {
        // An empty array reads as null and setParameters maps null back to empty, so the pair
        // round-trips; a non-empty array is returned live, not copied.
        return this.parameterArray.length == 0 ? null : this.parameterArray;
    }

    @Override
    public String getSourceUri()
    {
        return this.sourceUri;
    }

    @Override
    public void setParameter(int index, Object value)
    {
        this.parameterArray[index] = value;
    }

    public void setParameters(@Nullable Object[] parameters)
    {
        this.parameterArray = null == parameters ? EMPTY_PARAMETER_ARRAY : parameters;
    }

    @Override
    public void setSourceUri(String value)
    {
        this.sourceUri = value;
    }
}
