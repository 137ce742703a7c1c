/*
 * Settings holder for one network request: it is both a RequestImpl and an IMTOPDataObject, so the
 * Mtop actors can pass it straight to the Mtop builder. It carries the API name and version plus
 * flags that the actors read when sending and dispatching. Defaults are the DEFAULT gate, POST,
 * session required, no SM and callbacks needing the UI thread.
 */
package com.tmall.wireless.netbus.base;

import anetwork.channel.entity.RequestImpl;

import java.net.URI;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMNetBaseRequest extends RequestImpl implements IMTOPDataObject {
    protected TMNetGateType mGateType = TMNetGateType.DEFAULT;
    protected TMNetHttpType mHttpType = TMNetHttpType.POST;
    private String apiName = null;
    private String apiVersion = null;
    protected boolean needSession = true;
    protected boolean needSM = false;
    /**
     * Read by MtopAsyncActor to pick which of two handlers receives the result messages.
     */
    private boolean mCallbackNeedUiThread = true;
    private boolean mNeedHandleSessionselfly = false;

    public TMNetBaseRequest(URI uri) {
        super(uri);
    }

    public TMNetBaseRequest() {
    }

    public String getApiName() {
        return this.apiName;
    }

    public String getApiVersion() {
        return this.apiVersion;
    }

    public TMNetGateType getGateType() {
        return this.mGateType;
    }

    public TMNetHttpType getHttpType() {
        return this.mHttpType;
    }

    public String getHttpTypeString() {
        // Any value other than GET, including null, is reported as "POST".
        return this.mHttpType == TMNetHttpType.GET ? "GET" : "POST";
    }

    public boolean getIsCallbackNeedUiThread() {
        return this.mCallbackNeedUiThread;
    }

    public boolean getIsNeedHandleSessionselfly() {
        return this.mNeedHandleSessionselfly;
    }

    public boolean isNeedSM() {
        return this.needSM;
    }

    public boolean isNeedSession() {
        return this.needSession;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setCallbackNeedUiThread(boolean mCallbackNeedUiThread) {
        this.mCallbackNeedUiThread = mCallbackNeedUiThread;
    }

    /**
     * Subclasses may override getGateType; TMNetMtopBaseRequest always returns MTOP, so on that
     * class this setter does not change what the getter reports.
     */
    public void setGateType(TMNetGateType mGateType) {
        this.mGateType = mGateType;
    }

    public void setHandleSessionNeeded(boolean bNeeded) {
        this.mNeedHandleSessionselfly = bNeeded;
    }

    public void setHttpType(TMNetHttpType httpType) {
        this.mHttpType = httpType;
    }

    public void setNeedSM(boolean needSM) {
        this.needSM = needSM;
    }

    public void setNeedSession(boolean needSession) {
        this.needSession = needSession;
    }
}
