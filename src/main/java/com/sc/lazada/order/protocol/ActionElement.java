/*
 * Holds one action entry as a mutable bean with four fields: an action type string, a tag, a text
 * and a nested ActionParams object. Each field is set and read through plain getters and setters,
 * with no checks or defaults.
 */
package com.sc.lazada.order.protocol;

import java.io.Serializable;

public class ActionElement implements Serializable {
    private String actionType;
    private ActionParams params;
    private String tag;
    private String text;


    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public ActionParams getParams() {
        return params;
    }

    public void setParams(ActionParams params) {
        this.params = params;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }



}
