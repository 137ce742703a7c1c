/*
 * Shows the signed-in seller's email, phone and either password or store name, and sends each row
 * into a verify-then-modify flow. The base class's onCreate runs initView and then initData.
 * initData fetches the user info, fills settingInfo and the three rows, and builds the OTP channel
 * list that verification uses. A row click goes through startModify, which records modifyAction
 * and then either opens the verify page for a result or first applies for a token. Both routes end
 * in handleVerifyToken, which picks the modify page from modifyAction, while the biz_from extra
 * switches the page into an add-profile mode with its own title, store-name row and tracking.
 */
package com.sc.lazada.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.globalui.statelayout.MultipleStatusView;
import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.a30.d;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.b30.a;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.sc.lazada.me.model.AccountModifyModel;
import com.sc.lazada.me.model.AccountSettingInfo;
import com.sc.lazada.me.model.OtpType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 个人中心账号设置页面（email、phone、password）
 */
public class LazProfileAccountSettingActivity extends LazProfileBaseActivity implements ILocalEventCallback {


    /**
     * This value of the biz_from extra selects the add-profile mode; any other value, including a
     * missing extra, gives the normal account page.
     */
    public static final String HOME_TODO = "home_todo";
    /**
     * Request code for the verify page; onActivityResult reads a token only for this code.
     */
    public static final int REQUEST_CODE_VERIFY = 1;
    public static final String BIZ_FROM_KEY = "biz_from";
    public static final String ME_PAGE = "me_page";

    public MultipleStatusView statusView;

    public LazProfileItemView emailItem;
    public LazProfileItemView phoneItem;

    public LazProfileItemView passwordItem;

    /**
     * Null until the first successful load; while it is null, startModify and handleModifyResult
     * open nothing.
     */
    public AccountSettingInfo settingInfo;
    /**
     * Action of the last startModify call, which handleVerifyToken later reads to pick the modify
     * page, so it must be set before the verify result returns.
     */
    public String modifyAction;

    /**
     * onCreate overwrites this default with the intent extra, which may be null; null compares
     * unequal to HOME_TODO, so it behaves like the normal page.
     */
    public String bizFrom = ME_PAGE;

    public LinearLayout addProfileLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate because the base onCreate already calls getTitleText,
        // initView and initData, and all of them depend on bizFrom.
        bizFrom = getIntent().getStringExtra(BIZ_FROM_KEY);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the user-info request has already been sent; if the
        // session is not logged in, the page navigates to the reset-password path and finishes
        // itself.
        checkLoginOrRedirect();
    }

    @Override
    public int getLayoutResId() {
        return com.sc.lazada.R.layout.laz_activity_account_setting;
    }

    @Override
    public String getTitleText() {
        // In add-profile mode the add-profile heading replaces the account setting title.
        if (isFromHomeTodo()) {
            return getString(com.sc.lazada.R.string.ssu_profile_add_profile);
        }
        return getResources().getString(com.sc.lazada.R.string.laz_profile_account_setting_title);
    }

    @Override
    public String getEventType() {
        return "LazProfileAccountSettingActivity";
    }

    @Override
    public String getUTPageName() {
        return "Page_Account_Setting";
    }

    @Override
    public String getUTSpm() {
        return a.e;
    }

    @Override
    public void initView() {
        statusView = (MultipleStatusView) findViewById(com.sc.lazada.R.id.multiple_status_view);
        emailItem = (LazProfileItemView) findViewById(com.sc.lazada.R.id.laz_activity_account_setting_email);
        phoneItem = (LazProfileItemView) findViewById(com.sc.lazada.R.id.laz_activity_account_setting_phone);
        passwordItem = (LazProfileItemView) findViewById(com.sc.lazada.R.id.laz_activity_account_setting_password);

        // Retry repeats the whole load, which rebuilds settingInfo and the rows.
        statusView.setOnRetryClickListener(v -> {
            initData();
        });
        // Routes the status view's loading state to the activity's own loading indicator.
        statusView.setCustomLoading(new MultipleStatusView.CustomLoadingListener() {
            @Override
            public void callLoading() {
                showLazLoading();
            }

            @Override
            public void dismissLoading() {
                hideLazLoading();
            }
        });

        emailItem.setOnClickListener(v -> {
            a.g(bizFrom);
            // In add-profile mode the email row passes false, so startModify applies for a token
            // before any verify page; the phone and password rows always pass true.
            boolean verifyOk = true;
            if (TextUtils.equals(bizFrom, HOME_TODO)) {
                verifyOk = false;
                UTTrackUtil.pageAppear("Page_addProfile", "clickEmail");
            }
            startModify("modify_email", verifyOk);
        });

        phoneItem.setOnClickListener(v -> {
            a.h(bizFrom);
            if (TextUtils.equals(bizFrom, HOME_TODO)) {
                UTTrackUtil.pageAppear("Page_addProfile", "clickPhoneNumber");
            }
            startModify("modify_phone", true);
        });

        // Paired with the call on the same object in onDestroy.
        com.microsoft.clarity.qi.a.b().h(this);

        addProfileLayout = findViewById(com.sc.lazada.R.id.add_profile_layout);

        // Normally the third row opens the password flow, but in add-profile mode it becomes the
        // store-name entry and opens store-name verification.
        if (!isFromHomeTodo()) {
            passwordItem.setOnClickListener((v) -> {
                onPasswordClick(v);
            });
        } else {
            passwordItem.setOnClickListener((v) -> {
                openStoreNameVerify(v);
            });
        }

    }

    @Override
    public void initData() {
        statusView.showLoadingByCustom();
        // The request carries no parameters; both callbacks dismiss the custom loading before
        // showing the error, empty or content state.
        NetUtil.requestMtop("mtop.global.seller.member.getUserInfo", null, new AbsMtopListener() {
            @Override
            public void onResponseError(String errorCode, String errorMessage, JSONObject data) {
                statusView.dismissCustomLoading();
                statusView.showError();
                // The failure and success alarms are committed only in add-profile mode.
                if (TextUtils.equals(bizFrom, HOME_TODO)) {
                    AppMonitor.Alarm.commitFail("Page_addProfile", "getProfile", errorCode, errorMessage);
                }
            }

            @Override
            public void onResponseSuccess(String apiName, String action, JSONObject data) {
                statusView.dismissCustomLoading();
                if (data != null) {
                    settingInfo = new AccountSettingInfo();
                    final String email = data.optString("email");
                    final String phone = data.optString("phone");
                    data.optString("userName");
                    final String nationCode = data.optString("phonePrefixCode");

                    settingInfo.setEmail(email);
                    settingInfo.setPhone(phone);
                    settingInfo.setNationCode(nationCode);
                    // Password presence, phone editability and phone visibility are set to true
                    // unconditionally rather than read from the response.
                    settingInfo.setHasPassword(true);
                    settingInfo.setPhoneEditable(true);
                    settingInfo.setPhoneVisible(true);

                    // Email comes first in the OTP list, then SMS, and a channel is added only
                    // when its values are non-empty, so the list can be empty.
                    List<OtpType> otpTypes = new ArrayList<>();
                    if (!TextUtils.isEmpty(email)) {
                        OtpType emailType = new OtpType();
                        emailType.email = email;
                        emailType.type = "email";
                        otpTypes.add(emailType);
                    }
                    statusView.showContent();
                    // The action text is the add label when the value is empty and the change
                    // label otherwise; the phone and store-name rows follow the same rule.
                    emailItem.init(true, true, true, com.sc.lazada.R.string.ssu_profile_login_email_address, email, TextUtils.isEmpty(email) ? getString(com.sc.lazada.R.string.lazada_workbench_add) : getString(com.sc.lazada.R.string.ssu_profile_change));

                    String showPhone = null;
                    // The phone is shown only when both parts exist: nation code 65 and phone
                    // 81234567 give "+65 81234567". Otherwise showPhone stays null and no SMS
                    // channel is added.
                    if (!TextUtils.isEmpty(nationCode) && !TextUtils.isEmpty(phone)) {
                        showPhone = "+" + nationCode + " " + phone;
                    }
                    if (!TextUtils.isEmpty(showPhone)) {
                        OtpType phoneType = new OtpType();
                        phoneType.phone = phone;
                        phoneType.nationCode = nationCode;
                        phoneType.type = "sms";
                        otpTypes.add(phoneType);
                    }
                    settingInfo.setOtpTypes(otpTypes);

                    phoneItem.setVisibility(View.VISIBLE);
                    phoneItem.init(true, true, true, com.sc.lazada.R.string.ssu_profile_phone_num, showPhone, TextUtils.isEmpty(showPhone) ? getString(com.sc.lazada.R.string.lazada_workbench_add) : getString(com.sc.lazada.R.string.ssu_profile_change));

                    if (!isFromHomeTodo()) {
                        // On the normal page this row shows only a label and no value.
                        passwordItem.init(true, false, true, com.sc.lazada.R.string.laz_profile_account_setting_password, null, getString(com.sc.lazada.R.string.ssu_profile_change));
                    } else {
                        // In add-profile mode the value comes from the login session's shop name,
                        // not from the response.
                        String storeName = LoginModule.getInstance().getShopName();
                        passwordItem.init(true, false, true, com.sc.lazada.R.string.ssu_profile_store_name, storeName, TextUtils.isEmpty(storeName) ? getString(com.sc.lazada.R.string.lazada_workbench_add) : getString(com.sc.lazada.R.string.ssu_profile_change));
                    }
                    if (TextUtils.equals(bizFrom, HOME_TODO)) {
                        UTTrackUtil.pageAppear("Page_addProfile", "Page_addProfile");
                    }
                } else {
                    statusView.showEmpty();
                }

                // Committed as a success even when data was null and the empty view was shown.
                if (TextUtils.equals(bizFrom, HOME_TODO)) {
                    AppMonitor.Alarm.commitSuccess("Page_addProfile", "getProfile");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, including each return from the verify and modify pages.
        UTTrackUtil.pageAppear("Page_sellerAccount", "Page_sellerAccount");
        if (TextUtils.equals(bizFrom, HOME_TODO)) {
            UTTrackUtil.pageAppear("Page_addProfile", "Page_addProfile");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.microsoft.clarity.qi.a.b().i(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and a null intent are all ignored.
        if (requestCode == REQUEST_CODE_VERIFY && resultCode == RESULT_OK) {
            if (data != null) {
                String token = data.getStringExtra("token");
                handleVerifyToken(token);
            }
        }
    }

    @Override
    public void onEvent(LocalMessage message) {
        // reload the account info on event type 29
        if (message.getType() == 29) {
            initData();
        }
    }

    /**
     * A null or empty token is dropped silently. modify_password opens the password page, and any
     * other action opens the shared phone/email page with the token and bizFrom, so the next page
     * knows the mode.
     */
    public final void handleVerifyToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            if ("modify_password".equals(modifyAction)) {
                LazProfileModifyPasswordActivity.start(this, token);
            } else {
                LazProfileModifyPhoneOrEmailActivity.startWithToken(this, true, null,
                        null, modifyAction, token, bizFrom);
            }
        }
    }

    private void openStoreNameVerify(View v) {
        a.i(bizFrom);
        // Opened directly by route, with no token and no result expected back.
        Dragon.navigation(v.getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/ssu/verify_store_name")).start();
        if (TextUtils.equals(bizFrom, HOME_TODO)) {
            UTTrackUtil.pageAppear("Page_addProfile", "clickStoreName");
        }
    }

    private void onPasswordClick(View v) {
        a.i(bizFrom);
        startModify("modify_password", true);
    }


    public final void checkLoginOrRedirect() {
        if (!com.microsoft.clarity.cj.EnvironmentHelper.getSession().isLogin()) {
            Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/ssu/resetPassword")).start();
            finish();
        }
    }

    /**
     * Without nextStep a token is applied for first; otherwise the verify page is opened directly.
     */
    public final void startModify(String action, boolean nextStep) {
        // Stored first so that a token arriving through either onActivityResult or the token
        // callback is routed by this action.
        modifyAction = action;
        // The result is kept as title and passed to the verify page in both branches.
        String title = d.g(this, action);
        if (!nextStep) {
            AccountModifyModel modifyModel = new AccountModifyModel();
            modifyModel.setTokenCallback((ok, token, message) -> handleModifyResult(title, action, ok, token, message));
            modifyModel.modifyApplyToken(action);
            // Shown after the request is issued; handleModifyResult hides it when the callback
            // arrives.
            showLazLoading();
        } else {
            // Before the first successful load nothing opens, so the click has no effect.
            if (settingInfo != null) {
                LazProfileModifyVerifyActivity.startForResult(this, REQUEST_CODE_VERIFY, title, action,
                        settingInfo.getOtpTypes(), null);
            }
        }
    }

    /**
     * A failed application or an empty token falls back to the same verify page that the nextStep
     * branch opens, so the user can still verify through OTP.
     */
    private void handleModifyResult(String title, String action, boolean ok, String token, String message) {
        hideLazLoading();
        if (ok && !TextUtils.isEmpty(token)) {
            handleVerifyToken(token);
        } else if (settingInfo != null) {
            LazProfileModifyVerifyActivity.startForResult(this, REQUEST_CODE_VERIFY, title, action,
                    settingInfo.getOtpTypes(), null);
        }
    }

    /**
     * Returns false when bizFrom is null.
     */
    public final boolean isFromHomeTodo() {
        return TextUtils.equals(bizFrom, HOME_TODO);
    }

}
