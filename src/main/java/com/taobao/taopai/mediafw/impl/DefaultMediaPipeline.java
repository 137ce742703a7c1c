/*
 * Runs a graph of media node holders on one Looper thread and moves them together through a
 * pipeline state machine. start and stop set STARTING or STOPPING and call advance, which blocks
 * re-entry through dispatching and runs applyState. In STARTING and STARTED the graph client may
 * mutate the graph. STARTING drives nodes toward EXECUTING until all are executing and the state
 * becomes STARTED, while STOPPING drives nodes to IDLE and then LOADED until the state becomes
 * STOPPED. Node callbacks call advance again to retry. reportError records a
 * MediaPipelineException that stops STARTING from progressing until reset clears it.
 */
package com.taobao.taopai.mediafw.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.microsoft.clarity.eh0.o;
import com.microsoft.clarity.eh0.p;
import com.microsoft.clarity.gh0.g;
import com.microsoft.clarity.lg0.MediaLog;
import com.microsoft.clarity.sg0.DefaultMediaNodeHolder;
import com.microsoft.clarity.sg0.MediaNodeLink;
import com.microsoft.clarity.sg0.MediaNodeHolder;
import com.taobao.taopai.mediafw.ConsumerPort;
import com.taobao.taopai.mediafw.MediaGraph;
import com.taobao.taopai.mediafw.MediaGraphClient;
import com.taobao.taopai.mediafw.MediaNode;
import com.taobao.taopai.mediafw.MediaNodeFactory;
import com.taobao.taopai.mediafw.MediaPipeline;
import com.taobao.taopai.mediafw.MediaPipelineClient;
import com.taobao.taopai.mediafw.MediaPipelineException;
import com.taobao.taopai.mediafw.ProducerPort;
import com.taobao.tixel.api.function.Supplier;

import java.util.ArrayList;
import java.util.Iterator;

public class DefaultMediaPipeline implements MediaPipeline, MediaGraph, Handler.Callback
{
    public static final String TAG="MediaPipeline";

    /**
     * setState notifies the client only on entering STARTED, STOPPED or DEAD; STARTING and
     * STOPPING pass silently.
     */
    public enum State
    {
        /**
         * The pipeline is stopped
         */
        STOPPED,

        /**
         * A transient state when the pipeline is being started
         */
        STARTING,

        /**
         * The pipeline has been started
         */
        STARTED,

        /**
         * The pipeline is being stopped
         */
        STOPPING,

        DEAD,
    }

    /**
     * Nodes are kept in the order they were added, and every pass over the graph walks them in
     * that order.
     */
    public final ArrayList<MediaNodeHolder<?>> nodes=new ArrayList<>();

    public final Handler handler;

    public final o eventBus;

    public MediaGraphClient graphClient;

    public MediaPipelineClient client;

    public State state=State.STOPPED;

    public MediaPipelineException error;

    /**
     * This is true while applyState runs, so node callbacks that arrive during a pass do not start
     * a nested pass.
     */
    public boolean dispatching;

    /**
     * This is set by close so that finishStop also releases the nodes once the pipeline reaches
     * STOPPED.
     */
    public boolean closing;

    public DefaultMediaPipeline(Looper looper)
    {
        handler=new Handler(looper,this);
        eventBus=p.a();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages queued by sendMessage carry a Handler.Callback in obj and are forwarded to it;
        // any other message is left unhandled by returning false.
        final Object callback=msg.obj;
        if (callback instanceof Handler.Callback)
        {
            return ((Handler.Callback)callback).handleMessage(msg);
        }
        return false;
    }

    /**
     * Returns false and changes nothing if any node fails isLoaded(). Only after every node passes are
     * nodes released, the list emptied and the error cleared, which lets STARTING advance again.
     */
    public boolean reset()
    {
        for (final MediaNodeHolder<?> node : nodes)
        {
            if (!node.isLoaded())
            {
                MediaLog.warn(TAG,"Reset blocked: Node(%d, %s): state=%s",node.id,node.name,node.getState());
                return false;
            }
        }

        for (final MediaNodeHolder<?> node : nodes)
        {
            node.release();
        }

        nodes.clear();

        error=null;

        return true;
    }

    @Override
    public void close()
    {
        g.g(handler);

        closing=true;

        // Each node is pushed to LOADED, and failures are ignored so that one failing node does
        // not keep the rest from being tried and released.
        for (final MediaNodeHolder<?> node : nodes)
        {
            try
            {
                node.transitionTo(MediaNode.State.LOADED);
            }
            catch (final Throwable ex)
            {

            }
        }

        // Only nodes that report isLoaded are released, and the list is not cleared.
        releaseNodes();
    }

    public void setGraphClient(MediaGraphClient client)
    {
        this.graphClient=client;
    }

    @Override
    public <N extends MediaNode> Supplier<N> findNode(int id)
    {
        return (Supplier<N>) getNodeById(id);
    }

    public void setClient(MediaPipelineClient client) {
        this.client=client;
    }

    public Looper getLooper() {
        return handler.getLooper();
    }

    public void sendMessage(int what, int source, int nodeId, Handler.Callback callback)
    {
        // The message carries source as arg1, nodeId as arg2 and the callback as obj, and it comes
        // back through handleMessage on the looper thread.
        handler.obtainMessage(what,source,nodeId,callback).sendToTarget();
    }

    @Override
    public void connect(Supplier<?> sourceNode, int sourcePad, Supplier<?> sinkNode, int sinkPad)
    {
        // Both suppliers must be DefaultMediaNodeHolder instances, or a ClassCastException is thrown. The ports are
        // linked in both directions before the link record is added to both nodes.
        final MediaNodeHolder source=(DefaultMediaNodeHolder)sourceNode;
        final MediaNodeHolder sink=(DefaultMediaNodeHolder)sinkNode;
        final ProducerPort producerPort=source.get().getSourcePort(sourcePad);
        final ConsumerPort consumerPort=sink.get().getSinkPort(sinkPad);
        source.get().setSourcePortLink(sourcePad,consumerPort);
        sink.get().setSinkPortLink(sinkPad,producerPort);

        final MediaNodeLink link=new MediaNodeLink(source,sourcePad,sink,sinkPad);

        source.addLink(link);
        sink.addLink(link);
    }

    @Override
    public <N extends MediaNode> boolean isSourceConnected(Supplier<N> sourceNode, int sourcePad)
    {
        final MediaNodeHolder source=(DefaultMediaNodeHolder)sourceNode;
        // Only links where this node is the source count, so a link where it is the sink on the
        // same pad number returns false.
        for (final Iterator iterator=source.links.iterator(); iterator.hasNext();)
        {
            final MediaNodeLink link=(MediaNodeLink)iterator.next();
            if (link.isSource(source))
            {
                if (link.sourcePad==sourcePad)
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getNodeID(Supplier<?> node)
    {
        return ((MediaNodeHolder)node).getId();
    }

    @Override
    public boolean isStopped()
    {
        return State.STOPPED==state;
    }

    @Override
    public void start()
    {
        g.g(handler);
        // start always sets STARTING, even while an error is recorded; in that case advance does
        // nothing until reset clears the error.
        state=State.STARTING;
        advance();
    }

    @Override
    public void stop()
    {
        g.g(handler);
        // Stopping an already stopped pipeline is a no-op; from STARTING or STARTED it switches to
        // STOPPING and begins idling nodes.
        if (State.STOPPED==state)
        {
            return;
        }
        state=State.STOPPING;
        advance();
    }

    public Thread getThread()
    {
        return handler.getLooper().getThread();
    }

    public void onNodeIdle(MediaNodeHolder<?> node,int status)
    {
        g.g(handler);
        if (dispatching)
        {
            return;
        }
        advance();
    }

    public void reportError(MediaNodeHolder<?> node,Throwable cause,int source)
    {
        g.g(handler);
        // Each report replaces the previous error, so only the latest is kept. A null node is
        // recorded with id -1 and an empty name.
        error=new MediaPipelineException(cause);
        error.nodeId=(null==node?-1:node.getId());
        error.nodeName=(null==node?"":node.getName());
        error.source=source;

        MediaLog.error(TAG,cause,
            "Node(%d, %s) onError source=0x%x",error.nodeId,error.nodeName,error.source
        );

        if (null!=client)
        {
            client.onError(this,error);
        }

        eventBus.b(0,error);
    }

    public void resumeNodes()
    {
        g.g(handler);
        for (final MediaNodeHolder<?> node : nodes)
        {
            if (node.isPaused())
            {
                node.resume();
            }
        }
    }

    public void onNodeStatus(MediaNodeHolder<?> node,int status)
    {
        g.g(handler);
        advance();
    }

    public void onNodeReady(MediaNodeHolder<?> node)
    {
        g.g(handler);
        advance();
    }

    public void notifyProgress(MediaNodeHolder<?> node,float progress)
    {
        g.g(handler);

        if (null!=client)
        {
            client.onNodeProgress(this,node,progress);
        }
    }

    public void notifyNodeComplete(MediaNodeHolder<?> node, int status)
    {
        g.g(handler);

        if (null!=client)
        {
            client.onNodeComplete(this,node,status);
        }
    }

    @Override
    public int sendCommand(int id, int command, int arg1, int arg2)
    {
        // An unknown id returns -3 without reaching any node.
        final MediaNodeHolder<?> node=getNodeById(id);

        if (null==node)
        {
            MediaLog.warn(TAG,"node not found: %d",id);
            return -3;
        }

        return node.sendCommand(command,arg1,arg2);
    }

    public final void advance()
    {
        if (dispatching)
        {
            return;
        }

        // While STARTING, a recorded error freezes progress. STOPPING still proceeds with an error
        // present, so a failed start can still be stopped.
        if (State.STARTING==state && hasError())
        {
            return;
        }

        // Exceptions from applyState are caught and reported with no node and source 0, so the
        // flag is cleared on that path as well.
        dispatching=true;

        try
        {
            applyState();
        }
        catch (final Throwable ex)
        {
            reportError(null,ex,0);
        }

        dispatching=false;
    }

    public void post(Runnable r, Object msg)
    {
        g.e(handler,r,msg);
    }

    @Override
    public <N extends MediaNode> Supplier<N> addNode(int id, String name, MediaNodeFactory<N> factory) throws Throwable {
        g.g(handler);

        final MediaNodeHolder context=new DefaultMediaNodeHolder<>(this,id,name);
        // The factory receives the holder before it is added, so if the factory throws, the node
        // never joins the list.
        context.setNode(factory.newMediaNode(context));

        nodes.add(context);

        // Adding a node to a started pipeline drops it back to STARTING without calling advance;
        // the new node is run on the next advance, and no client notification is sent for
        // STARTING.
        switch(state)
        {
            case STARTED:
                setState(State.STARTING);
                break;
        }

        return context;
    }

    public final void setState(State state)
    {
        // A repeated state is ignored, so the client is notified once per real transition.
        if (this.state==state)
        {
            return;
        }

        MediaLog.debug(TAG,"state change: %s -> %s",this.state,state);
        this.state=state;
        logGraph();

        switch (this.state)
        {
            case STARTED:
            case STOPPED:
            case DEAD:
                if (null!=client)
                {
                    client.onStateTransition(this);
                }
                break;
        }
    }

    public final void logGraph()
    {
        MediaLog.verbose(TAG,"MediaGraph:");
        for (final MediaNodeHolder<?> node : nodes)
        {
            for (final MediaNodeLink link : node.links)
            {
                // Each link is stored on both of its nodes, so printing only from the source side
                // logs each link once.
                if (link.isSource(node))
                {
                    final MediaNodeHolder<?> dst=link.sink;
                    MediaLog.verbose(TAG,"  Node(%d, %s) Port %d -> Node(%d, %s) Port %d",
                        node.getId(),node.getName(),link.sourcePad,
                        dst.getId(),dst.getName(),link.sinkPad
                    );
                }
            }
        }
    }

    public final boolean allNodesReady()
    {
        for (final MediaNodeHolder<?> node : nodes)
        {
            // With no nodes this returns true, so starting an empty graph goes straight to
            // STARTED.
            if (!node.isExecuting())
            {
                return false;
            }
        }
        return true;
    }

    public final boolean hasError()
    {
        return null!=error;
    }

    public final void applyState()throws Throwable
    {
        // The graph client is consulted on every advance while starting or started. If graphClient
        // is null, the NullPointerException is caught in advance and reported as an error.
        switch (state)
        {
            case STARTING:
            case STARTED:
                graphClient.mutate(this,this);
                break;
        }

        switch (state)
        {
            case STARTING:
                runNodes();
                break;

            case STOPPING:
                finishStop();
                break;
        }
    }

    /**
     * Linear search on id. With duplicate ids, the first node added wins.
     */
    public final MediaNodeHolder<?> getNodeById(int id)
    {
        g.g(handler);
        for (final MediaNodeHolder<?> node : nodes)
        {
            if (id==node.id)
            {
                return node;
            }
        }
        return null;
    }

    public final void runNodes()
    {
        // Repeats passes while any node's transitionTo(EXECUTING) returns true, letting the graph client
        // mutate between passes. A node failure is reported with source 257 and the pass
        // continues. A mutate failure is reported with source 1 and ends the loop.
        for(;;)
        {
            int nActiveNodes=0;

            for (final MediaNodeHolder<?> node : nodes)
            {
                try
                {
                    if (node.transitionTo(MediaNode.State.EXECUTING))
                    {
                        nActiveNodes+=1;
                    }
                }
                catch (final Throwable ex)
                {
                    reportError(node,ex,257);
                }
            }

            if (0==nActiveNodes)
            {
                break;
            }

            try
            {
                graphClient.mutate(this,this);
            }
            catch (final Throwable ex)
            {
                reportError(null,ex,1);
                break;
            }
        }

        // STARTED is set only when every node passes isExecuting(). Otherwise the pipeline stays STARTING
        // until a later node callback calls advance.
        if (allNodesReady())
        {
            // setState ignores a repeat, so later advances in STARTED do not notify the client
            // again.
            setState(State.STARTED);
        }
    }

    public final void releaseNodes()
    {
        for (final MediaNodeHolder<?> node : nodes)
        {
            if (node.isLoaded())
            {
                node.release();
            }
        }
    }

    public final boolean idleNodes() throws Throwable
    {
        boolean success=true;

        // The result is false only while some node is executing or moving to or from EXECUTING.
        // For example, one EXECUTING node and one IDLE node give false, with both asked to go to
        // IDLE.
        for (final MediaNodeHolder<?> node : nodes)
        {
            final MediaNode.State nodeState=node.getState();
            switch (nodeState)
            {
                case EXECUTING:
                case IDLE_TO_EXECUTING:
                case EXECUTING_TO_IDLE:
                    node.transitionTo(MediaNode.State.IDLE);
                    success=false;
                    break;

                case LOADED:
                case IDLE_TO_LOADED:
                case LOADED_TO_IDLE:
                    node.transitionTo(MediaNode.State.LOADED);
                    break;

                case IDLE:
                    node.transitionTo(MediaNode.State.IDLE);
                    break;

                default:
                    MediaLog.warn(TAG,"unexpected node state in EXECUTING_TO_IDLE: (%d, %s) %s",node.getId(),node.getName(),nodeState);
                    break;
            }
        }

        return success;
    }

    public final boolean loadNodes()throws Throwable
    {
        boolean success=true;

        for (final MediaNodeHolder<?> node : nodes)
        {
            final MediaNode.State nodeState=node.getState();
            // IDLE and transitional nodes are asked to go to LOADED and hold success at false. Any
            // other state, such as EXECUTING, is only logged and does not block success.
            switch (nodeState)
            {
                case LOADED:
                    break;

                case IDLE_TO_LOADED:
                case LOADED_TO_IDLE:
                case IDLE:
                    node.transitionTo(MediaNode.State.LOADED);
                    success=false;
                    break;

                default:
                    MediaLog.warn(TAG,"unexpected node state in IDLE_TO_LOADED: (%d, %s) %s",node.getId(),node.getName(),nodeState);
                    break;
            }
        }

        return success;
    }

    /**
     * Because of the && in the check below, loadNodes runs only on a pass where idleNodes found no
     * node still executing; each later node callback re-enters through advance and tries again.
     */
    public final void finishStop()throws Throwable
    {
        // the pipeline counts as stopped only once every node is idle and then loaded
        if (idleNodes() && loadNodes())
        {
            // STOPPED notifies the client, and this is reached only on the pass where both sweeps
            // report no node left to move.
            setState(State.STOPPED);
            if (closing)
            {
                // Release is deferred to this point for a closing pipeline, because nodes are
                // released only once they report isLoaded.
                releaseNodes();
            }
        }
    }
}
