/*
 * Bundles what a result handler needs about one finished Mtop call: context, request, listener,
 * raw response and target class. The constructor does the work up front, recording the response's
 * string form, flagging listeners of type b, and parsing the response data into the target class
 * when the API succeeded.
 */
package com.tmall.wireless.netbus.handler;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.am0.i;
import com.microsoft.clarity.xl0.b;
import com.tmall.wireless.netbus.base.TMNetBaseRequest;
import com.tmall.wireless.netbus.netListener.ITMNetListener;

import java.io.Serializable;

import mtopsdk.mtop.domain.MtopResponse;

public class TMNetHandlerParam<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    public Context mContext;
    public TMNetBaseRequest mRequest;
    public ITMNetListener listener;
    public MtopResponse mtopResponse;
    public String mOriginalStringData;
    public Class mOutPutClassType;
    public Object mJsonReflectBean;
    private boolean isOriginalMtop = false;

    public TMNetHandlerParam(Context context, TMNetBaseRequest request, ITMNetListener listener, MtopResponse mtopResponse, Class<T> classOfT) {
        this.mContext = context;
        this.mRequest = request;
        this.listener = listener;
        this.mtopResponse = mtopResponse;
        this.mOutPutClassType = classOfT;
        this.checkIsOriginalMtop();
        // Runs after the flag check and dereferences the response without a null check, so callers
        // must pass a non-null response.
        this.buildJsonReflectBean();
    }

    private void buildJsonReflectBean() {
        if (this.mtopResponse.isApiSuccess() && this.mOutPutClassType != null) {
            try {
                // Re-serializes the data JSON object and parses it with fastjson; on a parse error
                // only the message is logged and mJsonReflectBean stays null.
                this.mJsonReflectBean = JSON.parseObject(this.mtopResponse.getDataJsonObject().toString(), this.mOutPutClassType);
            } catch (Exception e) {
                i.t(e.getMessage());
            }
        }

    }

    private void checkIsOriginalMtop() {
        if (this.mtopResponse != null) {
            this.mOriginalStringData = this.mtopResponse.toString();
        }

        if (this.listener != null && this.listener instanceof b) {
            this.isOriginalMtop = true;
        }

    }

    public boolean isOriginalMtop() {
        return this.isOriginalMtop;
    }

    public void setOriginalMtop(boolean originalMtop) {
        this.isOriginalMtop = originalMtop;
    }
}
