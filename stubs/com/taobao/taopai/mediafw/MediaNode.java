package com.taobao.taopai.mediafw;

/** Stand-in for the media engine's pipeline node: a step of the media graph (a decoder, encoder, muxer ...). */
public interface MediaNode {
    enum State {
        LOADED,
        LOADED_TO_IDLE,
        IDLE,
        IDLE_TO_EXECUTING,
        EXECUTING,
        EXECUTING_TO_IDLE,
        IDLE_TO_LOADED,
    }

    ProducerPort getSourcePort(int port);

    ConsumerPort getSinkPort(int port);

    void setSourcePortLink(int port, ConsumerPort link);

    void setSinkPortLink(int port, ProducerPort link);
}
