package com.microsoft.clarity.sg0;

import com.taobao.taopai.mediafw.MediaNode;
import com.taobao.taopai.mediafw.MediaNodeContext;
import com.taobao.taopai.mediafw.impl.DefaultMediaPipeline;
import com.taobao.tixel.api.function.Supplier;

import java.util.ArrayList;

/**
 * Holds one node of a pipeline: its id, name, links and state. The state moves one step at a
 * time towards the state the pipeline asks for (LOADED, IDLE, EXECUTING).
 */
public abstract class w<N extends MediaNode> implements Supplier<N>, MediaNodeContext {
    public final DefaultMediaPipeline a_0;
    public final int b_5;
    public final String a_9;
    public final ArrayList<u> a_7 = new ArrayList<>();
    public N node;
    public MediaNode.State state = MediaNode.State.LOADED;
    public boolean paused;
    public boolean released;

    protected w(DefaultMediaPipeline pipeline, int id, String name) {
        a_0 = pipeline;
        b_5 = id;
        a_9 = name;
    }

    public int a() {
        return b_5;
    }

    public String b() {
        return a_9;
    }

    @Override
    public N get() {
        return node;
    }

    public void O(N node) {
        this.node = node;
    }

    public void l(u link) {
        a_7.add(link);
    }

    public MediaNode.State u() {
        return state;
    }

    /** whether the node may be released: it is loaded */
    public boolean w() {
        return state == MediaNode.State.LOADED;
    }

    public void L() {
        released = true;
        node = null;
    }

    public boolean y() {
        return paused;
    }

    public void N() {
        paused = false;
        a_0.onNodeStatus(this, 0);
    }

    /** whether the node is running */
    public boolean z() {
        return state == MediaNode.State.EXECUTING;
    }

    /** Moves one step towards the target; true when the state changed. */
    public boolean Q(MediaNode.State target) {
        final int to = rank(target);
        final int from = rank(state);
        if (to == from) {
            return false;
        }
        state = to > from ? (from == 0 ? MediaNode.State.IDLE : MediaNode.State.EXECUTING)
                : (from == 2 ? MediaNode.State.IDLE : MediaNode.State.LOADED);
        // the node reports its new state, as an engine node does once a transition completes
        a_0.post(() -> a_0.onNodeStatus(this, 0), null);
        return true;
    }

    private static int rank(MediaNode.State s) {
        switch (s) {
            case LOADED:
            case IDLE_TO_LOADED:
                return 0;
            case EXECUTING:
            case IDLE_TO_EXECUTING:
                return 2;
            default:
                return 1;
        }
    }

    /** A command to a node that takes none: -1. */
    public int M(int command, int arg1, int arg2) {
        return -1;
    }
}
