package com.global.seller.center.onboarding.idandbank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.onboarding.R;
import com.global.seller.center.onboarding.todo.SsuTodoManager;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.mk.CountryLanguageHelper;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VerifyIdBankActivity extends AbsBaseActivity implements View.OnClickListener {
    /**
     * Used both as the field name in the server reply and as the key under PreferenceStore.of(getUserId());
     * initData and handleChoiceData must agree on it.
     */
    public static final String SELLER_CHOICE_TYPE_KEY = "sellerChoiceType";

    /**
     * Compared against sellerChoiceType, both the stored value and the server value, to pick the
     * route.
     */
    public final String TYPE_CORPORATE = "CORPORATE";
    public final String TYPE_INDIVIDUAL = "INDIVIDUAL";

    /**
     * Sent as the "type" extra to addDocument: idbank for individual, incorporated for corporate.
     */
    public final String ID_BANK_VALUE = "idbank";
    public final String INCORPORATED_VALUE = "incorporated";

    public View individualLayout;

    public View individualLearnMore;
    public View incorporatedLearnMore;
    public View incorporatedLayout;

    /**
     * Set only when requestIdBankInfo succeeds, so it stays null while the request is pending or
     * after it fails. onClick then sends an empty string as remoteData.
     */
    public JSONObject remoteData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.layout_verify_id_and_bank);
        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();

        individualLayout = findViewById(R.id.individual_layout);
        incorporatedLayout = findViewById(R.id.incorporated_layout);

        individualLayout.setOnClickListener(this);
        incorporatedLayout.setOnClickListener(this);

        individualLearnMore = findViewById(R.id.individual_learn_more);
        incorporatedLearnMore = findViewById(R.id.incorporated_learn_more);

        individualLearnMore.setOnClickListener(this);
        incorporatedLearnMore.setOnClickListener(this);

        // Runs after every listener is wired, because initData may forward and finish the screen
        // straight away.
        initData();
    }

    /**
     * 个人学习更多页面
     */
    public final String getIndividualLearnMoreUrl() {
        // Only the country code "pk" yields a course link. Every other code, listed or not,
        // returns null, so the learn-more tap is only logged there.
        String currentLocale = CountryLanguageHelper.getCountryCode();
        switch (currentLocale) {
            case "id":
                return null;
            case "vn":
                return null;
            case "sg":
                return null;
            case "my":
                return null;
            case "pk":
                return "https://university.seller.example/course/resource?spm=du-pk-pc.du-pk-pc-module.courseResource.1.6a2d5f66NHjpub&id=7494";
            case "ph":
                return null;
        }
        return null;
    }

    /**
     * 公司学习更多页面
     */
    public final String getIncorporatedLearnMoreUrl() {
        // Same country rule as the individual link: only "pk" yields a course link, and everything
        // else returns null.
        String currentLocale = CountryLanguageHelper.getCountryCode();
        switch (currentLocale) {
            case "id":
                return null;
            case "vn":
                return null;
            case "sg":
                return null;
            case "my":
                return null;
            case "pk":
                return "https://university.seller.example/course/resource?spm=du-pk-pc.du-pk-pc-module.courseResource.2.6a2d5f66NHjpub&id=7495";
            case "ph":
                return null;
        }
        return null;
    }


    /**
     * A null reply changes nothing. Only the individual option can be hidden here; the
     * incorporated option always stays visible.
     */
    public final void handleChoiceData(JSONObject data) {
        if (data == null) {
            return;
        }
        JSONObject individualDatas = data.optJSONObject("individualDatas");
        if (individualDatas == null) {
            individualLayout.setVisibility(View.GONE);
        } else if (JSON.parseObject(individualDatas.toString()).isEmpty()) {
            individualLayout.setVisibility(View.GONE);
        }
        // A missing field gives "", so nothing is stored, nothing is opened, and the user chooses
        // by tapping.
        String sellerChoiceType = data.optString(SELLER_CHOICE_TYPE_KEY, "");
        if (!TextUtils.isEmpty(sellerChoiceType)) {
            // Saving the choice under the user id lets the next initData skip the network request
            // and forward directly.
            PreferenceStore.of(com.microsoft.clarity.cj.EnvironmentHelper.getSession().getUserId()).putString(SELLER_CHOICE_TYPE_KEY, sellerChoiceType);
        }
        // An unrecognized value such as "OTHER" is still saved but matches neither type. Neither
        // this method nor a later initData forwards on it, so the request runs again next time.
        if (TextUtils.equals(TYPE_CORPORATE, sellerChoiceType)) {
            openAddDocument(data, INCORPORATED_VALUE);
        } else if (TextUtils.equals(TYPE_INDIVIDUAL, sellerChoiceType)) {
            openAddDocument(data, ID_BANK_VALUE);
        }
    }

    /**
     * Finishes this screen after launching addDocument, so going back does not return here. The
     * data is passed as its JSON text.
     */
    public void openAddDocument(JSONObject data, String type) {
        Dragon.navigation(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/onboarding/addDocument"))
                .thenExtra()
                .putString("type", type)
                .putString("remoteData", data.toString())
                .start();
        this.finish();
    }

    /**
     * A known stored choice forwards with an empty JSONObject, so addDocument receives "{}" as
     * remoteData instead of server data.
     */
    public final void initData() {
        String sellerChoiceType = PreferenceStore.of(com.microsoft.clarity.cj.EnvironmentHelper.getSession().getUserId()).getString(SELLER_CHOICE_TYPE_KEY, "");
        if (TYPE_CORPORATE.equals(sellerChoiceType)) {
            JSONObject data = new JSONObject();
            openAddDocument(data, INCORPORATED_VALUE);
            return;
        } else if (TYPE_INDIVIDUAL.equals(sellerChoiceType)) {
            JSONObject data = new JSONObject();
            openAddDocument(data, ID_BANK_VALUE);
            return;
        }
        requestIdBankInfo();
    }

    public final void requestIdBankInfo() {
        SsuTodoManager.queryTodoDetail("300", new SsuTodoManager.TodoDetailCallback() {
            @Override
            public void requestDetail(boolean success, String msg, JSONObject data) {
                if (!success) {
                    AppMonitor.Alarm.commitFail("Page_selectSellerType", "requestIDBankInfo", "0", msg);
                    com.microsoft.clarity.rl.TipHelper.showToast(VerifyIdBankActivity.this, msg);
                    return;
                }
                AppMonitor.Alarm.commitSuccess("Page_selectSellerType", "requestIDBankInfo");
                remoteData = data;
                handleChoiceData(data);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // "" stands in when no server reply is cached yet.
        String cacheData = "";
        if (remoteData != null) {
            cacheData = remoteData.toString();
        }
        // Unlike openAddDocument, a tap neither finishes this screen nor stores the choice, so
        // back returns here and the next launch asks the server again.
        if (view == individualLayout) {
            Dragon.navigation(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/onboarding/addDocument"))
                    .thenExtra()
                    .putString("type", ID_BANK_VALUE)
                    .putString("remoteData", cacheData)
                    .start();
            //增加单体个人跟公司的点暗埋点
            Map<String, String> maps = new HashMap<>();
            maps.put("type", "individual");
            UTTrackUtil.commitClickEvent("Page_selectSellerType", "choiceSellerType", maps);
        } else if (view == incorporatedLayout) {
            Dragon.navigation(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/onboarding/addDocument"))
                    .thenExtra()
                    .putString("type", INCORPORATED_VALUE)
                    .putString("remoteData", cacheData)
                    .start();
            //增加单体个人跟公司的点暗埋点
            Map<String, String> maps = new HashMap<>();
            // The tracked value is "cooperate" for the incorporated option, not "incorporated".
            maps.put("type", "cooperate");
            UTTrackUtil.commitClickEvent("Page_selectSellerType", "choiceSellerType", maps);
        } else if (view == individualLearnMore) {
            String getIndividualLearnMoreUrl = getIndividualLearnMoreUrl();
            //增加个人公司的学习中心埋点
            Map<String, String> maps = new HashMap<>();
            // The url can be null; HashMap accepts null values, so a null url is still logged.
            maps.put("url", getIndividualLearnMoreUrl);
            UTTrackUtil.commitClickEvent("Page_selectSellerType", "learnMore", maps);
            // Only a non-empty link opens the container page; a null link from any country but
            // "pk" stops here after logging.
            if (!TextUtils.isEmpty(getIndividualLearnMoreUrl)) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(this, getIndividualLearnMoreUrl, "");
            }
        } else if (view == incorporatedLearnMore) {
            String getIncorporatedLearnMoreUrl = getIncorporatedLearnMoreUrl();
            //增加个人公司的学习中心埋点
            Map<String, String> maps = new HashMap<>();
            maps.put("url", getIncorporatedLearnMoreUrl);
            UTTrackUtil.commitClickEvent("Page_selectSellerType", "learnMore", maps);
            if (!TextUtils.isEmpty(getIncorporatedLearnMoreUrl)) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(this, getIncorporatedLearnMoreUrl, "");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a page appearance on every resume, not just the first.
        UTTrackUtil.pageAppear("Page_selectSellerType", "Page_selectSellerType");
    }
}
