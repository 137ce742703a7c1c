package com.taobao.taolive.sdk.model.message;

/** The anchor ending a live. */
public class LiveEndMessage {
    public String liveId;
}
