/*
 * Common base for track nodes in the edit tree, adding an id, a name, in and out points, a shard
 * mask, metadata and string extras to the linking from DefaultNode. The JSONType annotation has
 * fastjson write the class name under the type key and names the concrete subclasses it may pick
 * when reading. Each subclass's own typeName then selects its class.
 */
package com.taobao.tixel.dom.nle.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.taobao.tixel.dom.Metadata;
import com.taobao.tixel.dom.impl.DefaultNode;
import com.taobao.tixel.dom.v1.Track;

import java.io.Serializable;
import java.util.Map;

@JSONType(
        typeKey = "type",
        seeAlso = {
                DefaultVideoTrack.class,
                DefaultAudioTrack.class,
                DefaultTrackGroup.class,
                DefaultStickerTrack.class,
                DefaultFilterTrack.class,
                DefaultTextTrack.class,
                DefaultEffectTrack.class,
                DefaultFaceShaperTrack.class,
                DefaultSkinBeautifierTrack.class,
                DefaultImageTrack.class,
                DefaultPasterTrack.class,
                DefaultAnimationTrack.class
        },
        serialzeFeatures = SerializerFeature.WriteClassName
)
abstract public class
AbstractTrack
    extends DefaultNode
    implements Serializable, Track
{
    // Same string as the annotation's typeKey.
    protected static final String TYPE_KEY = "type";

    // Null until setExtras; the map is stored as passed, not copied.
    private
    Map<String, String> extras;
    private
    int id;
    private
    float inPoint, outPoint;
    // Protected so subclasses can read and set it directly.
    protected
    Metadata<? extends com.taobao.tixel.dom.nle.Track> metadata;
    private
    String name;
    // Starts at -1, which as a mask has every bit set, until setShardMask changes it.
    private
    int shard = -1;

    // The id can be set only once, and 0 counts as unset. So initialize(5) then initialize(7)
    // throws, while initialize(0) leaves the track open to initialize(7).
    public void initialize(int id)
        throws IllegalStateException
    {
        if (0 != this.id ) {
            throw new IllegalStateException("already initialized"); //$NON-NLS-1$
        }
        this.id = id;
    }


    @Override
    public Map<String, String> getExtras()
    {
        return this.extras;
    }

    public int getId()
    {
        return this.id;
    }

    @Override
    public float getInPoint()
    {
        return this.inPoint;
    }

    @Override
    public Metadata<? extends com.taobao.tixel.dom.nle.Track> getMetadata()
    {
        return this.metadata;
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public float getOutPoint()
    {
        return this.outPoint;
    }

    @Override
    public int getShardMask()
    {
        return this.shard;
    }

    @Override
    public void setExtras(Map<String, String> extras)
    {
        this.extras = extras;
    }

    @Override
    public void setInPoint(float inPoint)
    {
        this.inPoint = inPoint;
    }

    @Override
    public void setMetadata(Metadata<? extends com.taobao.tixel.dom.nle.Track> metadata)
    {
        this.metadata = metadata;
    }

    @Override
    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public void setOutPoint(float outPoint)
    {
        this.outPoint = outPoint;
    }

    @Override
    public void setShardMask(int shard)
    {
        this.shard = shard;
    }

    // Kept from the deserializer, so that it reads the "type" key as the subtype's name; the type
    // comes from the class itself, so the value is ignored.
    @JSONField(deserialize = false)
    public final void setType(String type) {
        // noop
    }

}
