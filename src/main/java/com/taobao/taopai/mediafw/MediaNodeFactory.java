package com.taobao.taopai.mediafw;

/**
 * @param <N> type of MediaNode to create
 */
public interface MediaNodeFactory<N extends MediaNode>
{
    /**
     * Create a new instance of MediaNode
     */
    N newMediaNode(MediaNodeContext context) throws Throwable;
}
