// Stand-in for the media engine's timeline track type (com.taobao.tixel.dom.nle), written from AbstractTrack.
package com.taobao.tixel.dom.nle;

import com.taobao.tixel.dom.Metadata;
import com.taobao.tixel.dom.Node;

import java.util.Map;

public interface Track extends Node {
    Map<String, String> getExtras();

    void setExtras(Map<String, String> extras);

    float getInPoint();

    void setInPoint(float inPoint);

    float getOutPoint();

    void setOutPoint(float outPoint);

    Metadata<? extends Track> getMetadata();

    void setMetadata(Metadata<? extends Track> metadata);

    String getName();

    void setName(String name);

    int getShardMask();

    void setShardMask(int shard);
}
