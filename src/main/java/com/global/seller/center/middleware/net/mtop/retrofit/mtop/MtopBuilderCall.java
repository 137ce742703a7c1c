package com.global.seller.center.middleware.net.mtop.retrofit.mtop;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.MtopBuilder;

/**
 * The adapter's raw call: sends its MtopBuilder once, an asynchronous reply handed to the
 * listener through {@link MtopFinishListener}.
 */
public class MtopBuilderCall implements Call {
    public static final Factory FACTORY = MtopBuilderCall::new;

    private final MtopBuilder builder;
    private volatile boolean executed;

    public MtopBuilderCall(MtopBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void cancel() {
        builder.m().a_8.cancelApiCall();
    }

    @Override
    public void enqueue(MtopListener callback) {
        executed = true;
        builder.addListener(new MtopFinishListener(builder, callback)).asyncRequest();
    }

    @Override
    public MtopResponse execute() {
        executed = true;
        return builder.syncRequest();
    }

    @Override
    public boolean isCanceled() {
        return builder.m().a_8.isCancelled();
    }

    @Override
    public boolean isExecuted() {
        return executed;
    }

    @Override
    public MtopBuilder request() {
        return builder;
    }
}
