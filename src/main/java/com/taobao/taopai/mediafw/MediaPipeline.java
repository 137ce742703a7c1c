package com.taobao.taopai.mediafw;

import com.taobao.tixel.api.function.Supplier;

/** A graph of media nodes that is started, stopped and closed as a whole. */
public interface MediaPipeline {
    void start();

    void stop();

    boolean isStopped();

    void close();

    int sendCommand(int id, int command, int arg1, int arg2);

    int getNodeID(Supplier<?> node);

    <N extends MediaNode> Supplier<N> findNode(int id);
}
