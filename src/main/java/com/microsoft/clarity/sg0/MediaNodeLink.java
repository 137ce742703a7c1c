package com.microsoft.clarity.sg0;

/** A link of the media graph: a source node's port to a sink node's port. */
public final class MediaNodeLink {
    public final MediaNodeHolder<?> source;
    public final int sourcePad;
    public final MediaNodeHolder<?> sink;
    public final int sinkPad;

    public MediaNodeLink(MediaNodeHolder<?> source, int sourcePad, MediaNodeHolder<?> sink, int sinkPad) {
        this.source = source;
        this.sourcePad = sourcePad;
        this.sink = sink;
        this.sinkPad = sinkPad;
    }

    /** whether the node is this link's source end */
    public boolean isSource(MediaNodeHolder<?> node) {
        return source == node;
    }
}
