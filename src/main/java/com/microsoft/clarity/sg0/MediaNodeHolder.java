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
public abstract class MediaNodeHolder<N extends MediaNode> implements Supplier<N>, MediaNodeContext {
    public final DefaultMediaPipeline pipeline;
    public final int id;
    public final String name;
    public final ArrayList<MediaNodeLink> links = new ArrayList<>();
    public N node;
    public MediaNode.State state = MediaNode.State.LOADED;
    public boolean paused;
    public boolean released;

    protected MediaNodeHolder(DefaultMediaPipeline pipeline, int id, String name) {
        this.pipeline = pipeline;
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public N get() {
        return node;
    }

    public void setNode(N node) {
        this.node = node;
    }

    public void addLink(MediaNodeLink link) {
        links.add(link);
    }

    public MediaNode.State getState() {
        return state;
    }

    /** whether the node may be released: it is loaded */
    public boolean isLoaded() {
        return state == MediaNode.State.LOADED;
    }

    public void release() {
        released = true;
        node = null;
    }

    public boolean isPaused() {
        return paused;
    }

    public void resume() {
        paused = false;
        pipeline.onNodeStatus(this, 0);
    }

    /** whether the node is running */
    public boolean isExecuting() {
        return state == MediaNode.State.EXECUTING;
    }

    /** Moves one step towards the target; true when the state changed. */
    public boolean transitionTo(MediaNode.State target) {
        final int to = rank(target);
        final int from = rank(state);
        if (to == from) {
            return false;
        }
        state = to > from ? (from == 0 ? MediaNode.State.IDLE : MediaNode.State.EXECUTING)
                : (from == 2 ? MediaNode.State.IDLE : MediaNode.State.LOADED);
        // the node reports its new state, as an engine node does once a transition completes
        pipeline.post(() -> pipeline.onNodeStatus(this, 0), null);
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
    public int sendCommand(int command, int arg1, int arg2) {
        return -1;
    }
}
