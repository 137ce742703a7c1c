package com.taobao.taopai.mediafw;

import com.taobao.tixel.api.function.Supplier;

/** The nodes of a pipeline and the links between their ports, as a graph client builds them. */
public interface MediaGraph {
    <N extends MediaNode> Supplier<N> addNode(int id, String name, MediaNodeFactory<N> factory) throws Throwable;

    void connect(Supplier<?> sourceNode, int sourcePad, Supplier<?> sinkNode, int sinkPad);

    <N extends MediaNode> boolean isSourceConnected(Supplier<N> sourceNode, int sourcePad);
}
