// Stand-in for the media engine's audio track (com.taobao.tixel.dom.nle.impl): a timeline track of type "audio" with the
// common track values only; the document's JSON names it so that AbstractTrack's subtypes read back.
package com.taobao.tixel.dom.nle.impl;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;

@JSONType(typeName = DefaultAudioTrack.TYPE_NAME, serialzeFeatures = SerializerFeature.WriteClassName)
public class DefaultAudioTrack extends AbstractTrack {
    static final String TYPE_NAME = "audio";
}
