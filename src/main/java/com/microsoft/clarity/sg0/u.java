package com.microsoft.clarity.sg0;

/** A link of the media graph: a source node's port to a sink node's port. */
public final class u {
    public final MediaNodeHolder<?> a;
    public final int b;
    public final MediaNodeHolder<?> b_4;
    public final int c;

    public u(MediaNodeHolder<?> source, int sourcePad, MediaNodeHolder<?> sink, int sinkPad) {
        a = source;
        b = sourcePad;
        b_4 = sink;
        c = sinkPad;
    }

    /** whether the node is this link's source end */
    public boolean d(MediaNodeHolder<?> node) {
        return a == node;
    }
}
