package com.microsoft.clarity.sg0;

import com.taobao.taopai.mediafw.MediaNode;
import com.taobao.taopai.mediafw.impl.DefaultMediaPipeline;

/** The default pipeline's holder of one node. */
public final class t<N extends MediaNode> extends w<N> {
    public t(DefaultMediaPipeline pipeline, int id, String name) {
        super(pipeline, id, name);
    }
}
