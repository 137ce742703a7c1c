/*
 * Loads a server-described address form, checks it and submits it. onCreate binds the views and
 * calls loadAddressData, which fetches groups through AddressApi.initAddress, keeps them in
 * groupList and globalBean, builds one AddressLayout per group and then locks the fields if
 * globalBean marks the form read-only. The submit button runs validateForm and then submitAddress,
 * which flattens every entity into a name-to-value JSON object, posts it, and on success opens
 * AddSuccessActivity and finishes. Between onStart and onStop the activity listens on EventBus for
 * an address event that scrolls the form to its bottom.
 */
package com.global.seller.center.onboarding.addaddreess;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.oblaren.sellercenter.R;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.globalui.statelayout.MultipleStatusView;
import com.global.seller.center.globalui.titlebar.TitleBar;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.onboarding.AddSuccessActivity;
import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.global.seller.center.onboarding.beans.GlobalBean;
import com.global.seller.center.onboarding.beans.UIGroup;
import com.global.seller.center.onboarding.PageTracker;
import com.global.seller.center.onboarding.OnboardingConstants2;
import com.global.seller.center.onboarding.views.AddressLayout;
import com.global.seller.center.onboarding.views.UIInterface;

import toast.ToastUtils;

import tracking.AppTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import event.AddressEvent;

import api.AddressApi;

public class AddAddressActivity extends AbsBaseActivity {
    public TitleBar titleBar;
    public View toolbar;
    public Button submitButton;
    public MultipleStatusView statusView;
    public ScrollView scrollView;
    public LinearLayout contentLayout;
    /**
     * Stays null until a load returns a non-empty list; validateForm and submitAddress both bail
     * out while it is null or empty.
     */
    public List<UIGroup> groupList;
    /**
     * A null value is treated as editable by refreshAddressList, disableEditing and the init
     * tracking.
     */
    public GlobalBean globalBean;
    /**
     * Reset in onCreate; a successful submit reports the milliseconds since then, and
     * elapsedRealtime is not affected by wall-clock changes.
     */
    public long startTime = SystemClock.elapsedRealtime();
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * validateForm shows its own toast on failure, so nothing more is needed here when it returns
     * false.
     */
    private void onSubmitClicked(View view) {
        if (validateForm()) {
            submitAddress();
        }
    }

    /**
     * Rebuilds the content from scratch and numbers groups in list order, so three groups get
     * groupIndex 0, 1 and 2; it needs a non-null groupList and is only called after one is set.
     */
    public final void refreshAddressList() {
        contentLayout.removeAllViews();
        boolean editable = (globalBean==null || globalBean.editable);
        int groupIndex=0;
        for (UIGroup uiGroup : groupList) {
            uiGroup.groupIndex = groupIndex;
            AddressLayout addressLayout = new AddressLayout(this, uiGroup, editable);
            contentLayout.addView(addressLayout);
            groupIndex++;
        }
    }

    /**
     * The loading state shown here is replaced by content, empty or error in the callbacks below.
     */
    public final void loadAddressData() {
        statusView.showLoading();
        AddressApi.initAddress(new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                if (data != null && data.optJSONObject("global") != null) {
                    // globalBean is only overwritten when the response has a global object;
                    // otherwise the value from an earlier load stays in place.
                    globalBean = JSON.parseObject(data.optJSONObject("global").toString(), GlobalBean.class);
                }
                Map<String, String> params = new HashMap<>();
                // Defaults to "true" when no global object has been parsed, matching how the rest
                // of the class treats a null globalBean.
                params.put("editable", String.valueOf(globalBean!=null?globalBean.editable:true));
                AppTracker.trackEvent(getUTPageName(), getUTPageName() + "_init", params);
                List<UIGroup> dataGroupList = (data == null || data.optJSONArray("groupList") == null) ? null
                        : JSON.parseArray(data.optJSONArray("groupList").toString(), UIGroup.class);
                // An empty or missing group list counts as a failed init even though the request
                // itself succeeded, so the alarm reports the success retCode and retMsg.
                if (dataGroupList != null && !dataGroupList.isEmpty()) {
                    statusView.showContent();
                    groupList = dataGroupList;
                    refreshAddressList();
                    AppMonitor.Alarm.commitSuccess("Page_add_address", "addressInit");
                } else {
                    statusView.showEmpty();
                    AppMonitor.Alarm.commitFail("Page_add_address", "addressInit", retCode,retMsg);
                }
                // Runs after refreshAddressList so the newly added group views exist to be locked;
                // it also runs on the empty path, where it can still hide the toolbar.
                disableEditing();
            }

            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject response) {
                // The retry listener set in initViews calls loadAddressData again from this error
                // state.
                statusView.showError();
                AppMonitor.Alarm.commitFail("Page_add_address", "addressInit", retCode,retMsg);
            }
        });
    }

    /**
     * Walks groups and their entities in list order and stops at the first failing entity, so the
     * user sees a single toast per tap.
     */
    public final boolean validateForm() {
        AppTracker.trackClick("Page_add_address", "Page_add_address_check");
        if (groupList == null || groupList.isEmpty()) {
            return false;
        }
        for(UIGroup uiGroup : groupList) {
            List<UIEntity> group = uiGroup.section;

            if (group != null && !group.isEmpty()) {
                for (UIEntity entity:group) {
                    // An empty required field is accepted when it is selected, because
                    // submitAddress fills a selected entity from another field.
                    if (entity.require&&TextUtils.isEmpty(entity.result)&&!entity.selected) {
                        ToastUtils.show(this, entity.content+" is empty");
                        Map<String, String> params = new HashMap<>();
                        params.put("name",entity.name);
                        AppTracker.trackEvent("Page_add_address","Page_add_address_check_empty",params);
                        return false;
                    }
                    // The rule applies only when the result, the pattern and its message are all
                    // non-empty; Pattern.matches needs the whole result to match, so a pattern of
                    // \d{6} accepts 123456 but rejects 1234567.
                    if (!TextUtils.isEmpty(entity.result)&&!TextUtils.isEmpty(entity.regular)&&!TextUtils.isEmpty(entity.regularMsg)&&!Pattern.matches(entity.regular,entity.result)) {
                        ToastUtils.show(this, entity.content+" "+entity.regularMsg);
                        Map<String, String> params = new HashMap<>();
                        params.put("name",entity.name);
                        AppTracker.trackEvent("Page_add_address","Page_add_address_check_regular",params);
                        return false;
                    }
                }
            }
        }
        AppTracker.trackClick("Page_add_address", "Page_add_address_check_ok");
        return true;
    }

    @Override
    public String getUTSpm() {
        return OnboardingConstants2.SPM_ADD_ADDRESS;
    }

    public final void submitAddress() {
        if (groupList == null || groupList.isEmpty()) {
            return;
        }
        // Keyed by entity.name, so if two entities share a name the later one in iteration order
        // wins.
        Map<String, String> params = new HashMap<>();
        for(UIGroup uiGroup : groupList) {
            List<UIEntity> group = uiGroup.section;
            if (group != null && !group.isEmpty()) {
                for (UIEntity entity:group) {
                    // Switch entities are never sent, and unnamed entities have no key to be sent
                    // under.
                    if (!TextUtils.isEmpty(entity.name) && !entity.uiType.equals("Switch")) {
                        // The target must come earlier in the iteration; otherwise params.get
                        // returns null and that null is stored for this name.
                        if (entity.selected) {
                            // A selected entity takes over the value of the field it points to
                            params.put(entity.name, params.get(entity.targetName));
                        } else {
                            params.put(entity.name, entity.result);
                        }

                    }
                }
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // With Android's org.json, putting a null value removes the key, so fields whose
            // result is null are left out of the request.
            for (Map.Entry<String, String> entry:params.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppTracker.trackClick("Page_add_address", "Page_add_address_click_submit");

        // Both callbacks below hide this loading indicator before doing anything else.
        showLazLoading();
        AddressApi.addAddress(jsonObject.toString(), new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject response) {
                hideLazLoading();
                Intent intent = new Intent(AddAddressActivity.this, AddSuccessActivity.class);
                intent.putExtra("key_todo_type", "address");
                startActivity(intent);
                // Finishing here means the back button from the success page does not return to
                // the submitted form.
                AddAddressActivity.this.finish();
                long optTime = SystemClock.elapsedRealtime() - startTime;
                Map<String, String> params = new HashMap<>();
                params.put("opt_time", String.valueOf(optTime));
                AppTracker.trackEvent("Page_add_address", "Page_add_address_click_submitsucc", params);
                AppMonitor.Alarm.commitSuccess("Page_add_address", "addAddress");
            }

            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject response) {
                hideLazLoading();
                // The form stays on screen with its values, so the user can correct it and submit
                // again.
                ToastUtils.show(AddAddressActivity.this, "Operation failed. " + retMsg);
                Map<String, String> params = new HashMap<>();
                params.put("retCode", retCode);
                params.put("retMsg", retMsg);
                AppTracker.trackEvent("Page_add_address", "Page_add_address_click_submitfail", params);
                AppMonitor.Alarm.commitFail("Page_add_address", "addAddress", retCode,retMsg);
            }
        });
    }

    /**
     * Does nothing unless globalBean exists and explicitly says the form is not editable.
     */
    public final void disableEditing() {
        if (globalBean==null || globalBean.editable) {
            return;
        }
        toolbar.setVisibility(View.GONE);
        int size = contentLayout.getChildCount();
        if (size == 0) {
            return;
        }
        for (int i=0; i<size; i++) {
            // Each child of contentLayout is expected to hold a view with id llyt_content; only
            // its direct children that implement UIInterface are locked.
            ViewGroup itemLayout = contentLayout.getChildAt(i).findViewById(R.id.llyt_content);
            int itemCount = itemLayout.getChildCount();
            if (itemCount > 0) {
                for (int j=0; j<itemCount; j++) {
                    if (itemLayout.getChildAt(j) instanceof UIInterface) {
                        ((UIInterface) itemLayout.getChildAt(j)).setEditable(false);
                    }
                }
            }
        }
    }

    /**
     * Must run after setContentView and before loadAddressData, since the load callbacks use
     * statusView and contentLayout.
     */
    public final void initViews() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setBackActionListener(v -> {
            onBackClicked(v);
        });
        toolbar = findViewById(R.id.llyt_toolbar);
        submitButton = findViewById(R.id.btn_sumbit);
        submitButton.setOnClickListener(v -> {
            onSubmitClicked(v);
        });
        statusView = findViewById(R.id.multiple_status_view);
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAddressData();
            }
        });
        scrollView = findViewById(R.id.sv_addaddress_content);
        contentLayout = findViewById(R.id.llyt_addaddress_content);
    }

    @Override
    public void onBackPressed() {
        // The page-back event is recorded before super, which may finish the activity.
        PageTracker.getInstance().pageBack();
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();
        // Restarts the timer at creation, which is the moment the submit duration is measured
        // from.
        startTime = SystemClock.elapsedRealtime();
        PageTracker.getInstance().pageStart(getUTPageName());
        initViews();
        loadAddressData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PageTracker.getInstance().pageEnd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressEvent event) {
        // Only type 5 events with a positive value scroll; posting defers the scroll until after
        // pending layout, so it reaches the new bottom.
        if (event.getType() == 5) {
            if (event.value > 0 && scrollView != null) {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events are delivered only while the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getUTPageName() {
        // The same name is used for the page tracker start and for the init tracking event.
        return "Page_add_address";
    }

}
