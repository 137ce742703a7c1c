// Stand-in for the media engine's text track (com.taobao.tixel.dom.nle.impl): a timeline track of type "text" with the
// common track values only; the document's JSON names it so that AbstractTrack's subtypes read back.
package com.taobao.tixel.dom.nle.impl;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;

@JSONType(typeName = DefaultTextTrack.TYPE_NAME, serialzeFeatures = SerializerFeature.WriteClassName)
public class DefaultTextTrack extends AbstractTrack {
    static final String TYPE_NAME = "text";
}
