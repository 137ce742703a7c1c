package com.global.seller.center.onboarding.adddocument;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.globalui.statelayout.MultipleStatusView;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.global.seller.center.onboarding.OnboardingConstants;
import com.global.seller.center.onboarding.OnboardingSpm;
import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.global.seller.center.onboarding.beans.UIGroup;
import com.global.seller.center.onboarding.views.DocumentLayout;
import com.global.seller.center.session.api.ISessionService;
import com.microsoft.clarity.gf.ToastHelper;
import com.sc.lazada.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import service.ServiceLocator;
import store.StoreProvider;

/**
 * The documents step of onboarding: the form of the chosen seller type's documents (or of the
 * step given as extra "type", such as "idbank"), in groups; submitted once every required entry is
 * filled.
 */
public class AddDocumentActivity extends AbsBaseActivity {

    public static final String API_FORM = "mtop.oblaren.merchant.onboard.document.form";
    public static final String API_SUBMIT = "mtop.oblaren.merchant.onboard.document.submit";

    public MultipleStatusView statusView;
    public LinearLayout contentLayout;
    public List<UIGroup> groups;
    private String sellerType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_account);
        statusView = findViewById(R.id.multiple_status_view);
        contentLayout = findViewById(R.id.seller_account_content_container);
        LazadaTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.global_onboarding_add_document));
        titleBar.addRightAction(new com.microsoft.clarity.yd0.TextAction(getString(R.string.laz_profile_submit), v -> submit()));
        ISessionService session = ServiceLocator.getInstance().getService(ISessionService.class);
        sellerType = StoreProvider.forUser(session.getUserId()).getString(OnboardingConstants.KEY_SELLER_TYPE, null);
        loadForm();
    }

    public final void loadForm() {
        statusView.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("sellerType", sellerType);
        params.put("type", getIntent().getStringExtra("type"));
        NetUtil.request(API_FORM, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                groups = data == null || data.optJSONArray("data") == null ? null
                        : JSON.parseArray(data.optJSONArray("data").toString(), UIGroup.class);
                if (groups == null || groups.isEmpty()) {
                    statusView.showEmpty();
                    return;
                }
                statusView.showContent();
                for (UIGroup group : groups) {
                    contentLayout.addView(new DocumentLayout(AddDocumentActivity.this, group));
                }
            }

            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                statusView.showError(retMsg);
            }
        });
    }

    public final void submit() {
        if (groups == null) {
            return;
        }
        Map<String, String> values = new HashMap<>();
        for (UIGroup group : groups) {
            for (UIEntity entity : group.section) {
                String value = entity.result != null ? entity.result : entity.value;
                if (entity.require && TextUtils.isEmpty(value)) {
                    ToastHelper.showToast(this, entity.content + " is empty");
                    return;
                }
                values.put(entity.name, value);
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("sellerType", sellerType);
        params.put("documents", JSON.toJSONString(values));
        showLazLoading();
        NetUtil.request(API_SUBMIT, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                hideLazLoading();
                finish();
            }

            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                hideLazLoading();
                ToastHelper.showToast(AddDocumentActivity.this, retMsg);
            }
        });
    }

    @Override
    public String getUTPageName() {
        return "Page_add_document";
    }

    @Override
    public String getUTSpm() {
        return OnboardingSpm.ADD_DOCUMENT;
    }
}
