package com.taobao.taopai.mediafw;

/** Stand-in for the media engine's node context: what a pipeline hands a node it creates. */
public interface MediaNodeContext {
}
