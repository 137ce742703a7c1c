/*
 * Sends an Mtop request synchronously on the calling thread and converts the response. call()
 * configures a lazily built MtopBuilder with the same options as MtopAsyncActor and calls
 * syncRequest(). It returns the raw MtopResponse when that is the requested output class, and
 * otherwise passes the response to handleSyncMtopResponse for parsing.
 */
package com.tmall.wireless.netbus.netactor.mtop;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.am0.i;
import com.microsoft.clarity.ul0.a;
import com.tmall.wireless.netbus.base.TMNetBaseRequest;
import com.tmall.wireless.netbus.base.TMNetGateType;

import java.util.concurrent.Callable;

import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class MtopSyncActor extends MtopBaseActor implements Callable {
    private static final long serialVersionUID = 1L;

    public MtopSyncActor(Context context, TMNetBaseRequest request, Class<?> clazzOfT) {
        super(context, request, clazzOfT);
    }

    /**
     * Stores the headers and passes the response to i.m, then returns null unless the API
     * succeeded. On success a null output class yields the response itself; otherwise the byte
     * data is parsed with fastjson, and parse exceptions are not caught but propagate out of
     * call().
     */
    private Object handleSyncMtopResponse(MtopResponse mtopResponse) {
        Object object = null;
        this.mHeaders = mtopResponse.getHeaderFields();
        i.m(this.mContext, mtopResponse);
        if (mtopResponse.isApiSuccess()) {
            if (this.mOutputClassType == null) {
                object = mtopResponse;
            } else {
                object = JSON.parseObject(mtopResponse.getBytedata(), this.mOutputClassType);
            }

            if (object != null) {
                // Only reached on success, so the third argument here is always true.
                i.n(object, "success", mtopResponse.isApiSuccess());
            }
        }

        return object;
    }

    public Object call() throws Exception {
        if (this.mRequest.getGateType() != TMNetGateType.MTOP) {
            return null;
        } else {
            if (this.mBuidler == null) {
                this.mBuidler = Mtop.instance(this.mContext).build(this.mRequest, a.e).reqMethod(this.getMtopHttpType(this.mRequest.getHttpType()));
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

            MtopResponse mtopResponse = this.mBuidler.syncRequest();
            // When the output class is MtopResponse.class, handleSyncMtopResponse is skipped, so
            // this path neither records mHeaders nor calls i.m, and it returns failed responses
            // too.
            return MtopResponse.class == this.mOutputClassType ? mtopResponse : this.handleSyncMtopResponse(mtopResponse);
        }
    }
}
