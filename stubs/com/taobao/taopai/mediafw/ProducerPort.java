package com.taobao.taopai.mediafw;

/** Stand-in for the media engine's producer port: the side of a link that samples come from. */
public interface ProducerPort {
}
