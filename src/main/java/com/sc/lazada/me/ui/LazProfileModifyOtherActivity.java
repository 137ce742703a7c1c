/*
 * Lets the user edit one profile field described by a serialized UIBean and send the new value.
 * start puts the bean into the launch intent, and initData reads it back into the views that
 * initView has already bound. A click calls submit, which wraps the trimmed input under the bean's
 * field name and hands it to h.o with the bean's group id. Both listener callbacks re-post their
 * work through EnvironmentHelper.post before they touch the UI. Success broadcasts message 29 and
 * closes the screen; failure keeps it open and toasts the server message.
 */
package com.sc.lazada.me.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.a30.h;
import com.microsoft.clarity.a30.j;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.yc.a;
import com.sc.lazada.me.model.UIBean;

import java.util.HashMap;
import java.util.Map;

public class LazProfileModifyOtherActivity extends LazProfileBaseActivity {

    /**
     * Intent key shared by start and initData; its value must be a Serializable UIBean.
     */
    public static final String EXTRA_DATA = "data";
    private EditText inputEditText;
    private TextView hintView;
    private TextView submitButton;
    /**
     * Stays null when the intent lacks the extra; the screen then shows no label or value, and
     * submit does nothing.
     */
    private UIBean uiBean;

    @Override
    public int getLayoutResId() {
        return R.layout.laz_activity_profile_modify_other;
    }

    @Override
    public String getTitleText() {
        // The empty title is a placeholder; initData replaces it with the field label whenever a
        // bean is present.
        return "";
    }

    @Override
    public void initData() {
        // Writes into hintView and inputEditText, so the views must already be bound by initView.
        uiBean = (UIBean) getIntent().getSerializableExtra(EXTRA_DATA);
        if (null != uiBean) {
            hintView.setText(uiBean.fieldLabel);
            inputEditText.setText(uiBean.fieldValue);
            // Places the cursor after the existing text; the null guard is needed because length()
            // on a null value would throw.
            if (uiBean.fieldValue != null) {
                inputEditText.setSelection(uiBean.fieldValue.length());
            }
            getTitleBar().setTitle(uiBean.fieldLabel);
        }
    }

    @Override
    public void initView() {
        hintView = (TextView)findViewById(R.id.profile_modify_other_hint);
        inputEditText = (EditText)findViewById(R.id.profile_modify_other_et);
        submitButton = (TextView)findViewById(R.id.profile_modify_other_btn);
        a.a(this, submitButton);
        com.microsoft.clarity.wc.a.c(this, inputEditText);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Builds a nested object, for example fieldName "shopName" with input "  Acme " gives
     * {"shopName":{"value":"Acme"}}. With no bean nothing happens, not even the loading indicator.
     */
    private void submit() {
        if (null != uiBean) {
            showLazLoading();
            JSONObject jsonObject = new JSONObject();
            JSONObject innerObj = new JSONObject();
            innerObj.put("value", inputEditText.getText().toString().trim());
            jsonObject.put(uiBean.fieldName, innerObj);
            UTTrackUtil.commitClickEvent(getUTPageName(), getUTPageName() + "_submit");
            // Unlike the phone/email screen, an empty string is passed where that screen passes
            // its token.
            h.o(uiBean.groupId, "", jsonObject.toString(), new AbsMtopListener() {
                @Override
                public void onResponseError(final String retCode, final String retMessage, org.json.JSONObject data) {
                    com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> extraMap = new HashMap<>();
                            extraMap.put("retCode", retCode);
                            extraMap.put("retMessage", retMessage);
                            // The fail event carries retCode and retMessage, and loading is hidden
                            // before the toast so the user can retry.
                            UTTrackUtil.commitClickEvent(getUTPageName(), getUTPageName() + "_submit_fail", extraMap);
                            hideLazLoading();
                            ToastHelper.showToast(LazProfileModifyOtherActivity.this, retMessage);
                        }
                    });
                }

                @Override
                public void onResponseSuccess(String retCode, String retMessage, org.json.JSONObject data) {
                    com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
                        @Override
                        public void run() {
                            UTTrackUtil.commitClickEvent(getUTPageName(), getUTPageName() + "_submit_succ");
                            hideLazLoading();
                            //通知业务模块需要刷新数据
                            com.microsoft.clarity.qi.a.b().c(29);
                            // Finishing only on success means a failed edit leaves the typed text
                            // in place.
                            finish();
                        }
                    });
                }
            });
        }
    }

    @Override
    public String getUTPageName() {
        return "Page_modify_other";
    }

    @Override
    public String getUTSpm() {
        return j.y;
    }

    /**
     * Only entry point shown; obj becomes the EXTRA_DATA extra.
     */
    public static void start(Context context, UIBean obj) {
        Intent intent = new Intent(context, LazProfileModifyOtherActivity.class);
        intent.putExtra(EXTRA_DATA, obj);
        context.startActivity(intent);
    }
}
