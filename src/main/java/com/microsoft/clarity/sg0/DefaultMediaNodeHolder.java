package com.microsoft.clarity.sg0;

import com.taobao.taopai.mediafw.MediaNode;
import com.taobao.taopai.mediafw.impl.DefaultMediaPipeline;

/** The default pipeline's holder of one node. */
public final class DefaultMediaNodeHolder<N extends MediaNode> extends MediaNodeHolder<N> {
    public DefaultMediaNodeHolder(DefaultMediaPipeline pipeline, int id, String name) {
        super(pipeline, id, name);
    }
}
