package com.microsoft.clarity.jd0;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.qianniu.qap.bridge.we.component.ActionSheetPickerDialog;
import com.taobao.weex.bridge.JSCallback;

/** The Weex list picker: the QAP action sheet of the param's "options", answering the chosen one to the select callback. */
public class a extends ActionSheetPickerDialog {
    public a(Context context, JSONObject param, JSCallback selectCallback, JSCallback failureCallback) {
        super(context, param, selectCallback, failureCallback);
    }
}
