package com.taobao.android.dinamicx;

/**
 * Stand-in for DinamicX's render pipeline of a scroller's items: the engine, the pipeline stage
 * and the pipeline's identifier.
 */
public class g0 {

    public final Object engine;

    public final int stage;

    public final String identifier;

    public g0(Object engine, int stage, String identifier) {
        this.engine = engine;
        this.stage = stage;
        this.identifier = identifier;
    }
}
