// Stand-in for the media engine's video track (com.taobao.tixel.dom.nle.impl): a timeline track of type "video" with the
// common track values only; the document's JSON names it so that AbstractTrack's subtypes read back.
package com.taobao.tixel.dom.nle.impl;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;

@JSONType(typeName = DefaultVideoTrack.TYPE_NAME, serialzeFeatures = SerializerFeature.WriteClassName)
public class DefaultVideoTrack extends AbstractTrack {
    static final String TYPE_NAME = "video";
}
