package com.taobao.taopai.mediafw;

/** The side of a link that takes the samples a producer port gives. */
public interface ConsumerPort {
}
