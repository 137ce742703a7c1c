/*
 * Changes a phone number or email, including a contact email, optionally behind an OTP step.
 * Intent extras fix the mode: modifyType decides email versus phone input and which request path
 * submitModification takes, while original equal to "home_todo" changes titles, the step hint and
 * what happens after an update. When the verify-code view is shown, the submit button calls
 * verify(2). The i listener then validates the account before a code is sent, and on verification
 * it passes the new token into submitModification. Without OTP the button calls
 * submitModification(null) directly. Both request paths share one listener, which re-posts its
 * work before broadcasting and finishing.
 */
package com.sc.lazada.me.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.router.service.login.ILoginService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.a30.b;
import com.microsoft.clarity.a30.d;
import com.microsoft.clarity.a30.h;
import com.microsoft.clarity.a30.i;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.ToastHelper;
import com.sc.lazada.me.widget.LazProfileInputView;
import com.sc.lazada.me.widget.LazProfileStepView;
import com.sc.lazada.me.widget.LazProfileVerifyCodeView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 手机号码/邮箱/备用邮箱修改
 */
public class LazProfileModifyPhoneOrEmailActivity extends LazProfileBaseActivity {

    /**
     * Intent keys below are all written by startWithToken and read back in initData.
     */
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_FIELD_NAME = "fieldName";
    public static final String EXTRA_MODIFY_NEED_OTP = "modifyNeedOtp";
    public static final String EXTRA_MODIFY_TYPE = "modifyType";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_ORIGINAL = "original";
    /**
     * Compared with the original extra to detect the home to-do entry path.
     */
    public static final String VALUE_HOME_TODO = "home_todo";

    /**
     * Only used for modify types other than modify_phone and modify_email; if empty, those types
     * send nothing.
     */
    private String groupId;
    private String fieldName;
    private boolean modifyNeedOtp;
    private String modifyType;
    /**
     * Token from the intent, sent as this.token; submitModification's own token parameter is the
     * one returned by verification.
     */
    private String token;
    private String original;
    /**
     * True only for modify_email and modify_contact_email; every other type, including null, gives
     * phone mode.
     */
    private boolean isEmailMode;
    private LazProfileStepView stepView;
    private LazProfileInputView inputView;
    private LazProfileVerifyCodeView verifyCodeView;
    private TextView submitButton;
    private TextView stepHintView;

    /**
     * Set after the first successful code send and never cleared, so from then on each edit of the
     * input resets the verify-code view.
     */
    private boolean smsSent;

    @Override
    public String getTitleText() {
        // Depends on isEmailMode and the current input, which is why initData calls it again after
        // the mode is set.
        return getResources().getString(isEmailMode ? getEmailTitleRes() : getPhoneTitleRes());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.laz_activity_profile_modify_phone_or_email;
    }

    @Override
    public void initData() {
        groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        fieldName = getIntent().getStringExtra(EXTRA_FIELD_NAME);
        modifyType = getIntent().getStringExtra(EXTRA_MODIFY_TYPE);
        token = getIntent().getStringExtra(EXTRA_TOKEN);
        original = getIntent().getStringExtra(EXTRA_ORIGINAL);
        // A missing extra defaults to true, so OTP is required unless the caller opts out.
        modifyNeedOtp = getIntent().getBooleanExtra(EXTRA_MODIFY_NEED_OTP, true);
        //模式设置
        isEmailMode = ("modify_email".equals(modifyType)
                || "modify_contact_email".equals(modifyType));
        // Email mode gets a text keyboard, and phone mode a numeric one.
        inputView.getInputView().setInputType(isEmailMode ? InputType.TYPE_CLASS_TEXT
                : InputType.TYPE_CLASS_NUMBER);
        stepHintView.setText(getStepHintRes());
        inputView.init(isEmailMode);
        inputView.getInputView().addTextChangedListener(new b(){
            @Override
            public void afterTextChanged(Editable editable) {
                if (smsSent) {
                    verifyCodeView.reset();
                }
            }
        });
        //title
        getTitleBar().setTitle(getTitleText());
        // This visibility is what the submit click later checks to choose between verifying and
        // submitting directly.
        verifyCodeView.setVisibility(modifyNeedOtp ? View.VISIBLE : View.GONE);
        verifyCodeView.init(getUTPageName(), fieldName);
        verifyCodeView.setInputToken(token);
        verifyCodeView.setSmsCodeSendListener(new i(this) {
            @Override
            public String beforeSendRequireAccount() {
                // On empty or badly formed input, the error is shown on the input view and an
                // empty string is returned instead of an account.
                if (TextUtils.isEmpty(inputView.getContent())) {
                    //提示错误
                    inputView.showError(getResources().getString(R.string.ssu_tip_mandatory_field));
                    return "";
                }
                if (isEmailMode) {
                    com.microsoft.clarity.xc.b emailValidator = new com.microsoft.clarity.xc.b(inputView.getContent());
                    if (!emailValidator.isValid()) {
                        //格式不对
                        inputView.showError(getResources().getString(R.string.ssu_profile_enter_email_tip));
                        return "";
                    }
                }
                //success, clear error tip
                inputView.clearError();
                return inputView.getContent() + "&" + d.a(modifyType);
            }

            @Override
            public void onSendSmsSuccess() {
                super.onSendSmsSuccess();
                smsSent = true;
            }

            @Override
            public void onVerifySuccess(String newToken) {
                // The verified token becomes submitModification's token parameter, separate from
                // this.token.
                super.onVerifySuccess(newToken);
                submitModification(newToken);
            }

            // Stores the new content as the login account, then branches. From home_todo it
            // broadcasts 29, toasts and records an alarm per mode before finishing. Otherwise it
            // only opens the verify-success page and leaves this activity open.
            @Override
            public void onUpdateDone() {
                hideLazLoading();
                //更新手机号码或邮箱
                ARouter.getInstance().navigation(ILoginService.class).updateLoginAccount(inputView.getContent());
                LoginModule.getInstance().saveLoginAccount(inputView.getContent(), LoginModule.getInstance().getAccount());
                if(isFromHomeTodo()) {
                    //通知业务模块需要刷新数据
                    com.microsoft.clarity.qi.a.b().a(new LocalMessage(29));
                    // 提示保存成功
                    ToastHelper.showToast(LazProfileModifyPhoneOrEmailActivity.this, getString(R.string.ssu_profile_modify_success));
                    if(isEmailMode) {
                        // UT
                        AppMonitor.Alarm.commitSuccess("Page_addProfile", "emailEdit");
                    }else{
                        AppMonitor.Alarm.commitSuccess("Page_addProfile", "phoneNumberEdit");
                    }
                    finish();
                }else{
                    // The URI is built from the app's configured scheme and host plus the
                    // "/profile/verify_success" path.
                    Dragon.navigation(getApplicationContext(),
                            NavUri.get()
                                    .scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme())
                                    .host(com.microsoft.clarity.aj.AppUriConfig.getHost())
                                    .path("/profile/verify_success")
                    ).start();
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visible means OTP mode, so the value must be verified first; verification
                // success then reaches submitModification through the listener.
                if( verifyCodeView.getVisibility() == View.VISIBLE ) {
                    verifyCodeView.verify(2);
                }else{
                    submitModification(null);
                }
            }
        });
    }

    /**
     * Outside home_todo this always gives the modification title; from home_todo it gives "add"
     * only while the input is empty.
     */
    private int getEmailTitleRes() {
        if (!isFromHomeTodo()) {
            return R.string.ssu_profile_email_modification;
        }
        if (!TextUtils.isEmpty(inputView.getContent())) {
            return R.string.ssu_profile_email_modification;
        }
        return R.string.ssu_profile_add_email;
    }

    /**
     * Chooses among four hints: email or phone, each with a home_todo variant.
     */
    private int getStepHintRes() {
        if (isEmailMode) {
            if(isFromHomeTodo()) {
                return R.string.ssu_profile_step2_content;
            }
            return R.string.ssu_profile_step2_modify_email;
        } else {
            if(isFromHomeTodo()) {
                return R.string.laz_profile_step2_add_phone_title;
            }
            return R.string.ssu_profile_step2_modify_phone;
        }
    }

    /**
     * Same rule as getEmailTitleRes, using the phone strings.
     */
    private int getPhoneTitleRes() {
        if (!isFromHomeTodo()) {
            return R.string.ssu_profile_phone_modication;
        }
        if (!TextUtils.isEmpty(inputView.getContent())) {
            return R.string.ssu_profile_phone_modication;
        }
        return R.string.ssu_profile_add_phone;
    }

    /**
     * token is the verification result, or null when OTP is off. The loading indicator is shown
     * before either request path is chosen.
     */
    private void submitModification(String token) {
        showLazLoading();
        AbsMtopListener listener = new AbsMtopListener() {
            @Override
            public void onResponseError(final String s, final String s1, JSONObject jsonObject) {
                com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> extraMap = new HashMap<>();
                        extraMap.put("retCode", s);
                        extraMap.put("retMessage", s1);
                        UTTrackUtil.commitClickEvent(getUTPageName(), getUTPageName() + "_submit_fail", extraMap);
                        hideLazLoading();
                        ToastHelper.showToast(LazProfileModifyPhoneOrEmailActivity.this, s1);
                    }
                });
            }

            @Override
            public void onResponseSuccess(String retCode, String retMessage, JSONObject data) {
                com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        UTTrackUtil.commitClickEvent(getUTPageName(), getUTPageName() + "_submit_succ");
                        hideLazLoading();
                        // Only these two types update the login account here; the contact email
                        // does not.
                        if ("modify_phone".equals(modifyType)
                                || "modify_email".equals(modifyType)) {
                            ARouter.getInstance().navigation(ILoginService.class).updateLoginAccount(inputView.getContent());
                        }
                        // On success, both an EventBus SellerProfileEvent(6) and LocalMessage 29
                        // go out before the screen closes.
                        EventBus.getDefault().post(new com.microsoft.clarity.km.SellerProfileEvent(6));
                        //通知业务模块需要刷新数据
                        com.microsoft.clarity.qi.a.b().a(new LocalMessage(29));
                        //finish
                        finish();
                    }
                });
            }
        };
        UTTrackUtil.commitClickEvent(getUTPageName(), getUTPageName() + "_submit");
        if ("modify_phone".equals(modifyType)
                || "modify_email".equals(modifyType)) {
            //安全设置-手机号码/邮箱
            h.j(isEmailMode, this.token, token, inputView.getContent(), listener);
        } else {
            // 其它模式
            if (!TextUtils.isEmpty(groupId)) {
                com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                com.alibaba.fastjson.JSONObject innerJson = new com.alibaba.fastjson.JSONObject();
                // The verification token is added only when present, so the no-OTP path sends just
                // the value.
                if (!TextUtils.isEmpty(token)) {
                    innerJson.put("token", token);
                }
                // "<prefix><code> <number>" is sent as "<code>,<number>"
                String[] mailInfoArray = inputView.getContent().split(" ");
                // "+65 91234567" splits into two parts, and substring(1) drops the first
                // character, giving "65,91234567". Input with no space or with several spaces is
                // sent unchanged.
                if (null != mailInfoArray && mailInfoArray.length == 2) {
                    innerJson.put("value", mailInfoArray[0].substring(1) + "," + mailInfoArray[1]);
                } else {
                    innerJson.put("value", inputView.getContent());
                }
                jsonObject.put(fieldName, innerJson);
                // The built JSON is keyed by fieldName and sent with groupId and the intent token.
                h.o(groupId, this.token, jsonObject.toString(), listener);
            }
        }
    }

    @Override
    public void initView() {
        stepView = (LazProfileStepView)findViewById(R.id.profile_modify_step);
        inputView = (LazProfileInputView)findViewById(R.id.profile_modify_account);
        verifyCodeView = (LazProfileVerifyCodeView)findViewById(R.id.profile_modify_code);
        submitButton = (TextView)findViewById(R.id.profile_modify_btn);
        stepHintView = (TextView)findViewById(R.id.profile_modify_step_hint);
        //step
        stepView.init(2);
        com.microsoft.clarity.wc.a.c(this, inputView.getInputView());
    }

    @Override
    public String getUTPageName() {
        // Page name, and likewise the spm below, are derived from modifyType through d.
        return d.e(modifyType);
    }

    @Override
    public String getUTSpm() {
        return d.f(modifyType);
    }

    /**
     * TextUtils.equals is null-safe, so a missing original simply yields false.
     */
    private boolean isFromHomeTodo() {
        return TextUtils.equals(original,VALUE_HOME_TODO);
    }

    /**
     * Packs every argument into its matching EXTRA_ key; initData reads them all back.
     */
    public static void startWithToken(Context context,boolean modifyNeedOtp, String groupId, String fieldName, String modifyType,
                     String token, String original) {
        Intent intent = new Intent(context, LazProfileModifyPhoneOrEmailActivity.class);
        intent.putExtra(EXTRA_TOKEN, token);
        intent.putExtra(EXTRA_MODIFY_TYPE, modifyType);
        intent.putExtra(EXTRA_MODIFY_NEED_OTP, modifyNeedOtp);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_FIELD_NAME, fieldName);
        intent.putExtra(EXTRA_ORIGINAL, original);
        context.startActivity(intent);
    }
}
