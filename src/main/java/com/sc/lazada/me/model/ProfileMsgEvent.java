/*
 * Event carrying a message code, MSG_UPLOAD_FILE or MSG_REFRESH_FIELD, plus optional payload
 * fields that the sender fills as needed; the constructor sets only the code.
 */
package com.sc.lazada.me.model;

public class ProfileMsgEvent {
    public static final int MSG_UPLOAD_FILE = 1;
    public static final int MSG_REFRESH_FIELD = 2;

    private int mMsg;
    public UIBean uiBean;
    public UploadFileBean uploadFileBean;
    public String fieldId;

    public ProfileMsgEvent (int msg) {
        this.mMsg = msg;
    }

    public int getMsg() {
        return this.mMsg;
    }

    public void setMsg(int msg) {
        this.mMsg = msg;
    }
}
