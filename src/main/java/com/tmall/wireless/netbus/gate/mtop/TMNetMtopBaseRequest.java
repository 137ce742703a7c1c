/*
 * Adds Mtop-specific options to the base request; MtopSyncActor and MtopAsyncActor read each of
 * them in call() and apply it to the Mtop builder, skipping the empty ones.
 */
package com.tmall.wireless.netbus.gate.mtop;

import com.microsoft.clarity.vl0.a;
import com.tmall.wireless.netbus.base.TMNetBaseRequest;
import com.tmall.wireless.netbus.base.TMNetGateType;

import mtopsdk.mtop.domain.JsonTypeEnum;

public class TMNetMtopBaseRequest extends TMNetBaseRequest {
    private String mCustomDomain = null;
    private a mTMOpenApiEntry;
    /**
     * Null makes the actors fall back to JsonTypeEnum.ORIGINALJSON.
     */
    private JsonTypeEnum mJsonType = null;
    /**
     * Applied by the actors only when non-empty.
     */
    private String mDataParamsByString = null;
    private boolean useWua = false;

    public TMNetMtopBaseRequest() {
    }

    public String getmCustomDomain() {
        return this.mCustomDomain;
    }

    public String getDataParamsByString() {
        return this.mDataParamsByString;
    }

    public TMNetGateType getGateType() {
        // Fixed to MTOP regardless of setGateType, so the gate check at the start of the actors'
        // call() always passes for this class.
        return TMNetGateType.MTOP;
    }

    public JsonTypeEnum getJsonType() {
        return this.mJsonType;
    }

    public a getTMOpenApiEntry() {
        return this.mTMOpenApiEntry;
    }

    public boolean isUseWua() {
        return this.useWua;
    }

    public void setCustomDomain(String mCustomDomain) {
        this.mCustomDomain = mCustomDomain;
    }

    public void setDataParamsByString(String mDataParamsByString) {
        this.mDataParamsByString = mDataParamsByString;
    }

    public void setJsonType(JsonTypeEnum mJsonType) {
        this.mJsonType = mJsonType;
    }

    public void setTMOpenApiEntry(a mTMOpenApiEntry) {
        this.mTMOpenApiEntry = mTMOpenApiEntry;
    }

    public void setUseWua(boolean useWua) {
        this.useWua = useWua;
    }
}
