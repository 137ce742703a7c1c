/*
 * Records one step on a page: the operation, the acted-on element's id and its hint. Ids starting
 * with html: denote web view clicks.
 */
package com.alibaba.androidimonkey.model;

import android.text.TextUtils;
import android.view.View;

import com.microsoft.clarity.z3.CommonUtils;
import com.microsoft.clarity.z3.ViewUtils;

import java.util.Arrays;

public class OperateModel {
    public static final String WEBVIEW_ELEMENT_PRE = "html:";
    private String hint;
    private String id;
    private String operation;

    public OperateModel() {
    }

    /**
     * The id is Arrays.toString of the view's ids, e.g. "[a, b]" for two ids.
     */
    public OperateModel(String operation, View view) {
        this.operation = operation;
        this.id = Arrays.toString(ViewUtils.getViewIds(view));
        this.hint = ViewUtils.getViewHint(view);
    }

    public OperateModel(String id, String operation) {
        this.id = id;
        this.operation = operation;
    }

    /**
     * Returns null for an empty id; otherwise ViewUtils rebuilds the path from the id text.
     */
    public String[] IdToViewParh() {
        if (TextUtils.isEmpty(id)) return null;
        return ViewUtils.idToViewPath(id);
    }

    public String getHint() {
        if (TextUtils.isEmpty(hint)){
            return "";
        }
        return hint;
    }

    /**
     * An empty id reads back as a fixed placeholder word, so getId never returns null or empty.
     */
    public String getId() {
        if (TextUtils.isEmpty(id)){
            return "无";
        }
        return id;
    }

    public String getOperation() {
        return operation;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public boolean isWebviewClick() {
        if (id.startsWith(WEBVIEW_ELEMENT_PRE)) {
            return true;
        }
        return false;
    }

    /**
     * Drops the five-character prefix, e.g. "html:btn" gives "btn"; an empty id gives "".
     */
    public String htmlId() {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        return id.substring(WEBVIEW_ELEMENT_PRE.length());
    }

    /**
     * Nulls count as empty, so an id of null equals an id of ""; hints are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        OperateModel model = (OperateModel) obj;
        return CommonUtils.nullToEmpty(id).equals(CommonUtils.nullToEmpty(model.id)) && CommonUtils.nullToEmpty(operation).equals(CommonUtils.nullToEmpty(model.operation));
    }

    @Override
    public String toString() {
        return hint + "，" + operation + "，" + id;
    }


}
