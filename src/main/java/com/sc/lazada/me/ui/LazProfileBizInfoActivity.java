/*
 * Shows one group of profile fields chosen by the "groupId" extra, lets the user make them
 * editable, checks the input, and submits only the changed values. onCreate reads the group,
 * builds the views and calls loadProfile, whose success handler keeps otpTypes and passes the
 * parsed UIBean list to renderItems. Submit runs validateInput and then submit, which asks for a
 * code through VerifyAccountDialog when a changed field needs OTP and then calls submitChanges.
 * Picked images are compressed and uploaded, with each upload state posted as a ProfileMsgEvent on
 * EventBus.
 */
package com.sc.lazada.me.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.globalui.statelayout.MultipleStatusView;
import com.global.seller.center.globalui.titlebar.TitleBar;
import com.global.seller.center.image.api.IImageService;
import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.kit.pool.Coordinator;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.onboarding.api.IOnboardingMtopListener;
import com.global.seller.center.onboarding.api.IOnboardingService;
import com.microsoft.clarity.a30.h;
import com.microsoft.clarity.a30.j;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.ph.d;
import com.sc.lazada.R;
import com.microsoft.clarity.qi.a;
import com.microsoft.clarity.v20.q;
import com.sc.lazada.me.model.OtpType;
import com.sc.lazada.me.model.ProfileMsgEvent;
import com.sc.lazada.me.model.UIBean;
import com.sc.lazada.me.model.UploadFileBean;
import com.sc.lazada.me.model.ValidateRule;
import com.sc.lazada.me.utils.UIHelper;
import com.sc.lazada.me.widget.IUIView;
import com.sc.lazada.me.widget.VerifyAccountDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Handles clicks on both toolbar buttons through onClick, and local messages through onEvent.
 */
public class LazProfileBizInfoActivity extends AbsBaseActivity  implements View.OnClickListener, ILocalEventCallback {
    /**
     * RefreshBroadcastReceiver is registered for this action in onCreate through
     * LocalBroadcastManager, so only in-process local broadcasts carrying it are seen.
     */
    public static final String STORE_PROFILE_CHANGED_ACTION = "action_store_profile_changed";

    public MultipleStatusView statusView;
    public View lineToolbar;
    public LinearLayout toolbarLayout;
    public Button modifyButton;
    public Button submitButton;
    public LinearLayout contentLayout;
    /**
     * Read from the extra in onCreate. The values "1", "2" and "5" choose the title, page name and
     * spm; any other value leaves the title unset and the page name empty.
     */
    public String groupId;
    /**
     * Set only by renderItems, so it stays null until the first non-empty load. validateInput and
     * submit read result and fieldValue on these same objects, and the history action hands this
     * list to the next screen.
     */
    public List<UIBean> uiBeans;
    /**
     * Replaced only when a response carries context.otpTypes; a later response without it keeps
     * the old list.
     */
    public List<OtpType> otpTypes;
    public RefreshBroadcastReceiver refreshReceiver;
    /**
     * Set by RefreshBroadcastReceiver and cleared in onResume, so a change made on another screen
     * causes one reload when this screen comes back to the front.
     */
    public boolean needRefresh = false;

    public static void start(String groupId, Context context) {
        Intent intent = new Intent(context, LazProfileBizInfoActivity.class);
        intent.putExtra("groupId",groupId);
        context.startActivity(intent);
    }

    @Override
    public String getEventType() {
        return LazProfileBizInfoActivity.class.getSimpleName();
    }

    @Override
    public String getUTPageName() {
        // Example: groupId "2" gives "Page_business_info". An unknown id gives "", which is then
        // also the prefix of every render and submit tracking event name.
        if("1".equals(groupId)) {
            return "Page_seller_account";
        }
        if("2".equals(groupId)) {
            return "Page_business_info";
        }
        if("5".equals(groupId)) {
            return "Page_bank_account";
        }
        return "";
    }

    @Override
    public String getUTSpm() {
        // Uses the same three group ids as getUTPageName, so adding a group means changing both
        // mappings.
        if("1".equals(groupId)) {
            return j.e;
        }
        if("2".equals(groupId)) {
            return j.g;
        }
        if("5".equals(groupId)) {
            return j.i;
        }
        return "";
    }

    public final void initViews() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);

        // The right-hand title action opens the history screen with whatever uiBeans holds at the
        // moment of the click.
        com.microsoft.clarity.ef.d viewHistory = new com.microsoft.clarity.ef.d(getString(R.string.laz_profile_view_history),
                        (view) -> onHistoryClick(view));
        viewHistory.n(12.0F);
        titleBar.setActionTextColor(Color.parseColor("#4070F4"));
        titleBar.addRightAction(viewHistory);

        if("1".equals(groupId)) {
            titleBar.setTitle(getString(R.string.laz_profile_seller_account));
        } else if("2".equals(groupId)) {
            titleBar.setTitle(getString(R.string.laz_profile_business_info));
        } else if("5".equals(groupId)) {
            titleBar.setTitle(getString(R.string.laz_profile_bank_account));
        }

        titleBar.setDividerColor(Color.TRANSPARENT);

        // 多态布局
        statusView = (MultipleStatusView) findViewById(R.id.multiple_status_view);
        statusView.setOnRetryClickListener((view)-> onRetryClick(view));

        contentLayout = (LinearLayout) findViewById(R.id.llyt_content);

        modifyButton = (Button) findViewById(R.id.btn_modify);
        modifyButton.setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.btn_sumbit);
        submitButton.setOnClickListener(this);

        lineToolbar = findViewById(R.id.line_toolbar);

        toolbarLayout = (LinearLayout) findViewById(R.id.llyt_toolbar);

        if("1".equals(groupId)) {// 卖家账户页面不显示编辑工具栏
            lineToolbar.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.GONE);
        }
    }

    public final void renderItems(List<UIBean> uiBeans) {
        this.uiBeans = uiBeans;
        // Clearing first is needed because every reload calls this; without it the rows would pile
        // up.
        contentLayout.removeAllViews();

        UIHelper.addBeanViews(this, uiBeans, otpTypes, contentLayout);

        // Each render ends in read-only mode, so a reload after a submit leaves edit mode.
        setEditable2(false);
    }

    /**
     * Exactly one of the two buttons is visible at a time. Only children that implement IUIView
     * receive the flag; other children are left as they are.
     */
    public final void setEditable2(boolean editable) {
        modifyButton.setVisibility(editable ? View.GONE: View.VISIBLE);
        submitButton.setVisibility(editable ? View.VISIBLE: View.GONE);

        int childcount = contentLayout.getChildCount();
        if(0 == childcount) {
            return;
        }

        for (int i = 0; i < childcount; i++) {
            if(contentLayout.getChildAt(i) instanceof IUIView) {
                IUIView childView = (IUIView) contentLayout.getChildAt(i);
                childView.setEditable(editable);
            }
        }
    }

    private void onHistoryClick(View v) {
        LazProfileModifyHistoryActivity.start(this, uiBeans);
    }

    private void onRetryClick(View v) {
        loadProfile();
    }

    /**
     * The response callbacks move the status view to content, empty or error; the retry button,
     * local message 29, a successful submit and onResume all call this again.
     */
    public void loadProfile() {
        statusView.showLoading();

        UTTrackUtil.commitClickEvent(getUTPageName(), getUTPageName() +"_render");

        h.n(this.groupId, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMessage, org.json.JSONObject data) {
                // 获取基于 otpTypes
                org.json.JSONObject context = data.optJSONObject("context");
                if(null != context) {
                    JSONArray otpTypes = context.optJSONArray("otpTypes");
                    if(null != otpTypes) {
                        LazProfileBizInfoActivity.this.otpTypes = JSON.parseArray(otpTypes.toString(), OtpType.class);
                    }
                }

                // A missing or empty "model" array shows the empty state and leaves the previously
                // rendered uiBeans in place.
                List<UIBean> modelList = data.optJSONArray("model") == null ? null : JSON.parseArray(data.optJSONArray("model").toString(), UIBean.class);
                if(null == modelList || modelList.isEmpty()) {
                    statusView.showEmpty();
                    UTTrackUtil.commitClickEvent(getUTPageName(), getUTPageName() +"_render_empty");
                    return;
                }
                statusView.showContent();
                renderItems(modelList);

                UTTrackUtil.commitClickEvent(getUTPageName(), getUTPageName() +"_render_succ");
            }

            @Override
            public void onResponseError(String retCode, String retMessage, org.json.JSONObject errorInfo) {
                // The failure event carries retCode and retMsg as tracking arguments.
                statusView.showError();

                Map<String,String> args = new HashMap<String,String>();
                args.put("retCode", retCode);
                args.put("retMsg", retMessage);
                UTTrackUtil.commitClickEvent(getUTPageName(), getUTPageName()+"_render_fail", args);
            }
        });
    }

    public final void uploadImageAsync(final String path, final String fieldId) {
        // uploadImage is handed to Coordinator.execute instead of being called directly on the
        // caller.
        Coordinator.execute(() -> {
            LazProfileBizInfoActivity.this.uploadImage(path, fieldId);
        });
    }

    private void uploadImage(final String path, final String fieldId) {
        IImageService imageService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IImageService.class);
        JSONObject args = new JSONObject();
        args.put("imagePath", path);
        args.put("width", 2000);
        args.put("height", 2000);
        args.put("quality", 80);
        d compressedInfo = imageService.compress(args);

        // The same bean is changed and posted again for each state, keyed by fieldId: status 1
        // before the upload, 2 after success, 3 after an error.
        final UploadFileBean uploadFileBean = new UploadFileBean();
        uploadFileBean.status = 1;
        uploadFileBean.localPath = compressedInfo.a_6;

        ProfileMsgEvent msgEvent = new ProfileMsgEvent(1);
        msgEvent.fieldId = fieldId;
        msgEvent.uploadFileBean = uploadFileBean;
        EventBus.getDefault().post(msgEvent);

        IOnboardingService onboardingService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IOnboardingService.class);
        onboardingService.uploadImg(this, compressedInfo.a_6, new IOnboardingMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMessage, org.json.JSONObject data) {
                UploadFileBean bean = JSON.parseObject(data.optJSONObject("data").toString(), UploadFileBean.class);
                // If the parsed bean is null, no event is posted and the field keeps status 1.
                if(null != bean) {
                    uploadFileBean.status = 2;
                    uploadFileBean.downloadURL = bean.downloadURL;
                    uploadFileBean.name = bean.name;
                    uploadFileBean.uploadId = bean.uploadId;

                    ProfileMsgEvent msgEvent = new ProfileMsgEvent(1);
                    msgEvent.fieldId = fieldId;
                    msgEvent.uploadFileBean = uploadFileBean;
                    EventBus.getDefault().post(msgEvent);

                    ToastHelper.showToast(LazProfileBizInfoActivity.this, getString(R.string.laz_profile_upload_succ));
                }

            }

            @Override
            public void onResponseError(String retCode, String retMessage, org.json.JSONObject data) {
                uploadFileBean.status = 3;

                ProfileMsgEvent msgEvent = new ProfileMsgEvent(1);
                msgEvent.fieldId = fieldId;
                msgEvent.uploadFileBean = uploadFileBean;
                EventBus.getDefault().post(msgEvent);

                ToastHelper.showToast(LazProfileBizInfoActivity.this, retMessage);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is dropped for every request code.
        if(resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1000:
                // The path and field come from q, not from the result Intent, so this case works
                // even when data is null.
                uploadImageAsync(q.b, q.a_4);
                break;
            case 1001:
                if(null == data) return;
                ArrayList<String> pathList = data.getStringArrayListExtra("k_photo_list");
                if(null != pathList && !pathList.isEmpty()) {
                    // Only the first picked photo is uploaded; any others are ignored.
                    uploadImageAsync(pathList.get(0), q.a_4);
                }
                break;
            case 1002:
                if(null == data) return;
                String token = data.getStringExtra("token");
                UIBean bean = (UIBean) data.getSerializableExtra("params");
                // Both the token and the params bean are needed; if either is missing, nothing
                // happens.
                if(TextUtils.isEmpty(token) || null == bean) return;
                // 手机/邮箱修改二次校验
                boolean isPhone = bean.fieldName.contains("phone");
                boolean isOtp = "1".equals(bean.props.newValueNeedOtp);

                if(isPhone) {
                    // 手机修改流程
                    LazProfileModifyPhoneOrEmailActivity.startWithToken(this, isOtp, groupId, bean.fieldName, "modify_contact_phone", token, "");
                } else {
                    // 邮箱修改流程
                    LazProfileModifyPhoneOrEmailActivity.startWithToken(this, isOtp, groupId, bean.fieldName, "modify_contact_email", token, "");
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Modify only switches to edit mode; Submit calls submit only after validateInput passes.
        if(view == modifyButton) {
            setEditable2(true);
        } else if(view == submitButton) {
            if(validateInput()) {
                submit();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_biz_info);

        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();

        // groupId has to be set before initViews and loadProfile, because both read it for the
        // title, the tracking and the request.
        groupId = getIntent().getStringExtra("groupId");
        initViews();
        loadProfile();

        // 注册事件
        a.b().h(this);

        //register refresh broadcast receiver
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(STORE_PROFILE_CHANGED_ACTION);
        refreshReceiver = new RefreshBroadcastReceiver();
        LocalBroadcastManager.getInstance(LazProfileBizInfoActivity.this).registerReceiver(refreshReceiver, localIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销事件
        a.b().i(this);
        // Unregisters the same receiver instance that onCreate registered.
        LocalBroadcastManager.getInstance(LazProfileBizInfoActivity.this).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onEvent(LocalMessage msg) {
        if(29 == msg.getType()) {
            // 重新拉取数据
            loadProfile();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before loading, so one broadcast causes only one reload.
        if(needRefresh) {
            needRefresh = false;
            loadProfile();
        }
    }

    public final boolean validateInput() {
        // With no rendered fields, nothing can be submitted, so validation fails.
        if(null == uiBeans || uiBeans.isEmpty()) return false;

        for (UIBean uiBean : uiBeans) {
            // 必填项校验
            if("1".equals(uiBean.isMandatory) && null != uiBean.props && "0".equals(uiBean.props.underVerification)) {
                if( (null != uiBean.result && uiBean.result.equals("")) ||
                        ( TextUtils.isEmpty(uiBean.result) && TextUtils.isEmpty(uiBean.fieldValue))) {
                    ToastHelper.showToast(this, uiBean.fieldLabel + " is empty");
                    return false;
                }
            }

            // 存在填写结果，且存在正则校验时，走正则校验
            if(!TextUtils.isEmpty(uiBean.result) && null != uiBean.validateRuleList && !uiBean.validateRuleList.isEmpty()) {
                ValidateRule rule = uiBean.validateRuleList.get(0);
                if("regex".equals(rule.type)) {
                    if (!TextUtils.isEmpty(rule.expression) && !TextUtils.isEmpty(rule.errorMsg)) {
                        if (!Pattern.matches(rule.expression, uiBean.result)) {
                            ToastHelper.showToast(this, uiBean.fieldLabel + " " + rule.errorMsg);
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    public final void submit() {
        if(null == uiBeans || uiBeans.isEmpty()) {

            return;
        }

        Map<String, String> changeMap = new HashMap<>();
        boolean isOtp = false;
        for (UIBean bean : uiBeans) {
            // A field is changed when result is non-null and differs from fieldValue; for example,
            // result "B" with fieldValue "A" is sent as "B". Fields are keyed by fieldName, so
            // with duplicate names the last one wins.
            if(null != bean.result && !bean.result.equals(bean.fieldValue)) {
                changeMap.put(bean.fieldName, bean.result);

                if(null != bean.props && "1".equals(bean.props.needOtp)) {
                    isOtp = true;
                }
            }
        }

        if(changeMap.isEmpty()) {
            ToastHelper.showToast(this, getString(R.string.laz_profile_nothing_change));
            return;
        }

        // The body has the shape {fieldName: {"value": result}}. If a put throws, the exception is
        // printed and the entries built so far are still submitted.
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            Iterator<Map.Entry<String, String>> it = changeMap.entrySet().iterator();
            while (it.hasNext()){
                Map.Entry<String, String> entry = it.next();
                org.json.JSONObject value = new org.json.JSONObject();
                value.put("value",entry.getValue());

                params.put(entry.getKey(), value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The OTP dialog appears only when OTP types were loaded; otherwise the changes are sent
        // with an empty code even if a field needs OTP.
        if(isOtp && (null != otpTypes && !otpTypes.isEmpty())) {
            VerifyAccountDialog dialog = new VerifyAccountDialog(this, otpTypes, (msg)-> {
                submitWithOtp(params, msg);
            });
            dialog.show();
            return;
        }
        submitChanges("", params);
    }

    private void submitWithOtp(org.json.JSONObject params, String otpCode) {
        submitChanges(otpCode, params);
    }

    /**
     * Both callbacks hide the loading indicator first. Success reloads the profile, which
     * re-renders the fields read-only.
     */
    public final void submitChanges(String otpCode, org.json.JSONObject params) {
        UTTrackUtil.commitClickEvent(getUTPageName(), getUTPageName() +"_submit");
        showLazLoading();

        h.o(this.groupId, otpCode, params.toString(), new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMessage, org.json.JSONObject data) {
                hideLazLoading();
                ToastHelper.showToast(LazProfileBizInfoActivity.this, getString(R.string.laz_profile_operation_succ));
                loadProfile();

                UTTrackUtil.commitClickEvent(getUTPageName(), getUTPageName() +"_submit_succ");
            }

            @Override
            public void onResponseError(String retCode, String retMessage, org.json.JSONObject data) {
                hideLazLoading();
                ToastHelper.showToast(LazProfileBizInfoActivity.this, getString(R.string.laz_profile_operation_fail) + " " + retMessage);

                Map<String,String> args = new HashMap<String,String>();
                args.put("retCode", retCode);
                args.put("retMsg", retMessage);
                UTTrackUtil.commitClickEvent(getUTPageName(), getUTPageName()+"_submit_fail", args);
            }
        });
    }

    /**
     * Reacts only to the matching action with a non-empty key_shop_name extra. It does not reload
     * directly and leaves the reload to onResume.
     */
    public class RefreshBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (STORE_PROFILE_CHANGED_ACTION.equals(intent.getAction())) {
                if (!TextUtils.isEmpty(intent.getStringExtra("key_shop_name"))) {
                    needRefresh = true;
                }
            }
        }
    }
}
