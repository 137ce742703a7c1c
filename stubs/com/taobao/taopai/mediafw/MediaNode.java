package com.taobao.taopai.mediafw;

/** Stand-in for the media engine's pipeline node: a step of the media graph (a decoder, encoder, muxer ...). */
public interface MediaNode {
}
