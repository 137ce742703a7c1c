/*
 * Sends an Mtop request asynchronously and turns SDK events into handler messages. call()
 * configures a lazily built MtopBuilder from the request's options, attaches a DefaultMtopListener
 * and returns the builder's g() result. Cached and finished events are wrapped in a
 * TMNetHandlerParam and posted as messages 4 and 3; header events store the headers in mHeaders
 * and post message 2. The request's getIsCallbackNeedUiThread flag decides which of two handlers
 * receives the data messages.
 */
package com.tmall.wireless.netbus.netactor.mtop;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.microsoft.clarity.am0.i;
import com.microsoft.clarity.wl0.c;
import com.microsoft.clarity.xl0.a;
import com.tmall.wireless.netbus.base.TMNetGateType;
import com.tmall.wireless.netbus.gate.mtop.TMNetMtopBaseRequest;
import com.tmall.wireless.netbus.handler.TMNetHandlerParam;
import com.tmall.wireless.netbus.netListener.ITMNetListener;

import java.util.concurrent.Callable;

import mtopsdk.mtop.common.DefaultMtopListener;
import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.common.MtopHeaderEvent;
import mtopsdk.mtop.common.MtopProgressEvent;
import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.intf.Mtop;

public class MtopAsyncActor extends MtopBaseActor implements Callable {
    private static final long serialVersionUID = 1L;
    public a mTMMtopListener;
    /**
     * Shadows the inherited field of the same name; the constructor sets both to the same object.
     */
    public TMNetMtopBaseRequest mRequest;

    public MtopAsyncActor(Context context, TMNetMtopBaseRequest request, Class<?> clazzOfT, ITMNetListener mListener) {
        super(context, request, clazzOfT);
        this.mRequest = request;
        // The listener must be null or of type a, or this cast throws ClassCastException.
        this.mTMMtopListener = (a)mListener;
    }

    private void dispatchDataCallback(MtopFinishEvent finishEvent, int msgType) {
        try {
            // Each event gets a fresh param, whose constructor parses the response into the output
            // class, so parsing happens on whatever thread delivers the SDK event rather than on
            // the handler's thread.
            TMNetHandlerParam param = new TMNetHandlerParam(this.mContext, this.mRequest, this.mTMMtopListener, finishEvent.getMtopResponse(), this.mOutputClassType);
            if (this.mRequest.getIsCallbackNeedUiThread()) {
                com.microsoft.clarity.wl0.a.a().obtainMessage(msgType, param).sendToTarget();
            } else {
                c.a().obtainMessage(msgType, param).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Object call() throws Exception {
        if (this.mRequest.getGateType() != TMNetGateType.MTOP) {
            return null;
        } else {
            // The builder is created once per actor; later calls reuse it and apply the options
            // below again.
            if (this.mBuidler == null) {
                this.mBuidler = Mtop.instance(this.mContext).build(this.mRequest, com.microsoft.clarity.ul0.a.e).reqMethod(this.getMtopHttpType(this.mRequest.getHttpType()));
            }

            if (!TextUtils.isEmpty(this.mRequest.getmCustomDomain())) {
                this.mBuidler.setCustomDomain(this.mRequest.getmCustomDomain());
            }

            if (this.mRequest.getJsonType() != null) {
                this.mBuidler.G(this.mRequest.getJsonType());
            } else {
                this.mBuidler.G(JsonTypeEnum.ORIGINALJSON);
            }

            if (this.mRequest.getTMOpenApiEntry() != null) {
                this.mBuidler.e(this.mRequest.getTMOpenApiEntry().b(), this.mRequest.getTMOpenApiEntry().a());
            }

            if (this.mRequest.isUseWua()) {
                this.mBuidler.c0();
            }

            if (!TextUtils.isEmpty(this.mRequest.getDataParamsByString())) {
                this.mBuidler.a_11.setData(this.mRequest.getDataParamsByString());
            }

            // Without a listener the method returns null before the builder's g() is invoked.
            if (this.mTMMtopListener == null) {
                return null;
            } else {
                this.mBuidler.c(new DefaultMtopListener() {
                    public void onCached(MtopCacheEvent event, Object handler) {
                        super.onCached(event, handler);
                        MtopAsyncActor.this.dispatchDataCallback(event, 4);
                    }

                    public void onDataReceived(MtopProgressEvent event, Object handler) {
                        super.onDataReceived(event, handler);
                    }

                    public void onFinished(MtopFinishEvent event, Object handler) {
                        super.onFinished(event, handler);
                        i.m(MtopAsyncActor.this.mContext, event.getMtopResponse());
                        MtopAsyncActor.this.dispatchDataCallback(event, 3);
                    }

                    public void onHeader(MtopHeaderEvent event, Object handler) {
                        super.onHeader(event, handler);
                        MtopAsyncActor.this.mHeaders = event.getHeader();
                        // Always sent to the handler from com.microsoft.clarity.wl0.a, whatever
                        // getIsCallbackNeedUiThread says, and carries no object.
                        Message msg = com.microsoft.clarity.wl0.a.a().obtainMessage(2);
                        msg.sendToTarget();
                    }
                });
                return this.mBuidler.g();
            }
        }
    }
}
