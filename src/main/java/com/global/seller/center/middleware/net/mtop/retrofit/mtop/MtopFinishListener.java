/*
 * Routes the end of an MTOP request to a listener whose type decides the path. onFinished first
 * drops the event if the ApiID in the builder's context reports cancellation. For an
 * IRemoteParserListener it then lets the listener parse the response. After that it either splits
 * IRemoteListener callers into success or error callbacks or forwards the raw event to a plain
 * MtopFinishListener. The builder is only read here, and the builder and listener are fixed at
 * construction.
 */
package com.global.seller.center.middleware.net.mtop.retrofit.mtop;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.IRemoteListener;
import com.taobao.tao.remotebusiness.IRemoteParserListener;

import mtopsdk.mtop.common.ApiID;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.MtopBuilder;

/**
 * 对MtopFinishEvent事件进行处理，分发给对应的回调。
 */
class MtopFinishListener implements MtopCallback.MtopFinishListener {

    private final MtopBuilder mMtopBuilder;
    private final MtopListener mListener;

    public MtopFinishListener(MtopBuilder mtopBuilder, MtopListener listener) {
        mMtopBuilder = mtopBuilder;
        mListener = listener;
    }

    @Override
    public void onFinished(MtopFinishEvent mtopFinishEvent, Object handler) {
        // The context from m() may be null; then the cancellation check is skipped and delivery
        // goes ahead.
        com.microsoft.clarity.uq0.a mtopContext = mMtopBuilder.m();
        if (mtopContext != null) {
            ApiID apiID = mtopContext.a_8;
            if (apiID != null && apiID.isCancelled()) {
                return;
            }
        }
        if (mListener == null || mtopFinishEvent == null) {
            return;
        }
        MtopResponse response = mtopFinishEvent.getMtopResponse();
        // A listener that is both a parser and an IRemoteListener gets parseResponse before
        // onSuccess or onError, so parsed data is ready when those run.
        if (mListener instanceof IRemoteParserListener) {//处理responseData解析
            ((IRemoteParserListener) mListener).parseResponse(response);
        }
        if (mListener instanceof IRemoteListener) {
            Object requestContext = mMtopBuilder.p();
            if (response != null && response.isApiSuccess()) {
                ((IRemoteListener) mListener).onSuccess(0, response, null, requestContext);//成功回调
            } else {
                // A null response also lands here, since only a non-null response with
                // isApiSuccess counts as success.
                doErrorCallback(response, (IRemoteListener) mListener, requestContext);//错误回调
            }
        } else if (mListener instanceof MtopCallback.MtopFinishListener) {
            ((MtopCallback.MtopFinishListener) mListener).onFinished(mtopFinishEvent, handler);//直接回调
            return;
        }
    }

    private void doErrorCallback(MtopResponse response, IRemoteListener listener,
                                 Object requestContext) {
        // Session, server and SDK failures, and a missing response, count as system errors; any
        // other failure goes to onError. A system error also reaches onError when the listener is
        // not an IRemoteBaseListener.
        boolean systemError = response == null ||
                response.isSessionInvalid() || response.isMtopServerError() || response.isMtopSdkError();
        if (systemError && (listener instanceof IRemoteBaseListener)) {
            ((IRemoteBaseListener) listener).onSystemError(0, response, requestContext);
        } else {
            listener.onError(0, response, requestContext);
        }
    }
}
