/*
 * Edit screen for one free-text profile field, built on LazProfileBaseActivity. newInstance puts a
 * UIBean in the "data" extra, and initData fills the hint, input and title from it. submit sends
 * the trimmed input to ProfileApi.updateProfile as a JSON object keyed by the field name. Both
 * response callbacks switch to the UI thread. On success the screen posts local event 29, which
 * LazProfileAccountSettingActivity listens for to reload its profile, and then closes. On failure
 * it tracks the error code and message and shows the message as a toast.
 */
package com.sc.lazada.me.profile;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.oblaren.sellercenter.R;
import com.global.seller.center.foundation.login.newuser.utils.InputUtils;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.sc.lazada.me.profile.view.UIBean;

import style.ButtonStyler;

import track.AppTracker;

import app.AppContextHolder;

import event.LocalEventBus;

import toast.ToastUtils;

import api.ProfileApi;

import java.util.HashMap;
import java.util.Map;

public class LazProfileModifyOtherActivity extends LazProfileBaseActivity {
    public TextView hintView;
    public EditText inputView;
    public TextView submitButton;

    public UIBean uiBean;

    public static void newInstance(Context context, UIBean uiBean) {
        Intent intent = new Intent(context, LazProfileModifyOtherActivity.class);
        intent.putExtra("data", uiBean);
        context.startActivity(intent);
    }

    @Override
    public String getTitleString() {
        // Starts empty. initData sets the real title from the field label, which works because the
        // base class runs initTitle before initData.
        return "";
    }

    @Override
    public void initView() {
        hintView = findViewById(R.id.profile_modify_other_hint);
        inputView = findViewById(R.id.profile_modify_other_et);
        submitButton = findViewById(R.id.profile_modify_other_btn);

        ButtonStyler modifier = new ButtonStyler();
        modifier.applyStyle(this, submitButton);
        // Input setup is delegated to InputUtils for this field.
        InputUtils.setupInput(this, inputView);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initData() {
        uiBean = (UIBean) getIntent().getSerializableExtra("data");
        // Without a bean the screen keeps its empty title and input, and submit does nothing.
        if (uiBean != null) {
            hintView.setText(uiBean.fieldLabel);
            inputView.setText(uiBean.fieldValue);
            // Puts the cursor at the end of the prefilled value. Skipped for a null value, since
            // setText accepts null but length would throw.
            if (uiBean.fieldValue != null) {
                inputView.setSelection(uiBean.fieldValue.length());
            }
            getTitleBar().setTitle(uiBean.fieldLabel);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.laz_activity_profile_modify_other;
    }

    @Override
    public String getUTPageName() {
        return "Page_modify_other";
    }

    @Override
    public String getUTSpm() {
        return SpmPageIds.MODIFY_OTHER;
    }

    public final void submit() {
        if (uiBean != null) {
            showLazLoading();
            JSONObject jsonObject = new JSONObject();
            JSONObject value = new JSONObject();
            // The body has the shape {fieldName: {"value": trimmed input}}. For example, fieldName
            // "nick" and input " abc " send {"nick":{"value":"abc"}}. The request targets the
            // bean's groupId.
            value.put("value", inputView.getText().toString().trim());
            jsonObject.put(uiBean.fieldName, value);
            AppTracker.trackClick(getUTPageName(), getUTPageName() + "_submit");
            ProfileApi.updateProfile(uiBean.groupId, "", jsonObject.toString(), new AbsMtopListener() {
                @Override
                public void onResponseError(String ret, String retMsg, org.json.JSONObject data) {
                    // Both callbacks post to the UI thread before touching the loading indicator,
                    // toasts or finish.
                    AppContextHolder.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> params = new HashMap<>();
                            params.put("retCode", ret);
                            params.put("retMessage", retMsg);
                            // Failure tracking attaches the server's ret code and message as event
                            // parameters.
                            AppTracker.trackEvent(getUTPageName(), getUTPageName() + "_submit_fail", params);

                            hideLazLoading();
                            ToastUtils.showErrorToast(LazProfileModifyOtherActivity.this, retMsg);
                        }
                    });
                }

                @Override
                public void onResponseSuccess(String ret, String retMsg, org.json.JSONObject data) {
                    AppContextHolder.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppTracker.trackClick(getUTPageName(), getUTPageName() + "_submit_succ");
                            hideLazLoading();
                            // Posted before finish, so the account-settings screen starts
                            // reloading while this one closes.
                            LocalEventBus.getInstance().post(29);
                            finish();
                        }
                    });
                }
            });
        }
    }
}
