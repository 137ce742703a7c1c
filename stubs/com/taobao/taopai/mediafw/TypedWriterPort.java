package com.taobao.taopai.mediafw;

/** Stand-in for the media engine's typed writer port: the side of a link that takes samples of type T. */
public interface TypedWriterPort<T> {
}
