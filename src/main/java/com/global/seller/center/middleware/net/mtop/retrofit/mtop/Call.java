package com.global.seller.center.middleware.net.mtop.retrofit.mtop;

import java.io.IOException;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.MtopBuilder;

/**
 * A call abstraction over an {@link MtopBuilder} request.
 * <p>
 * Calls may be executed asynchronously or synchronously.
 */
public interface Call extends Cloneable {

    /**
     * Cancels the request, if possible.
     */
    void cancel();

    /**
     * Asynchronously send the request.
     * @param callback
     *
     * Callbacks are invoked from a {@link MtopListener}.
     */
    void enqueue(MtopListener callback);

    /**
     * Synchronously send the request.
     * @return
     *
     * @throws IOException if the request could not be executed.
     */
    MtopResponse execute() throws IOException;

    /**
     * Whether cancel() has been called for this call.
     */
    boolean isCanceled();

    /**
     * Whether this call has already been sent by execute() or enqueue().
     */
    boolean isExecuted();

    MtopBuilder request();

    /**
     * Builds a Call around a prepared MtopBuilder so each request can be run or cancelled on its
     * own.
     */
    interface Factory {

        Call newCall(MtopBuilder request);
    }

}
