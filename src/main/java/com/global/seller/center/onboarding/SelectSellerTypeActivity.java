/*
 * Lets a seller pick a seller type from a list loaded from the server, and then moves on to
 * document entry. The status view goes from loading to content, empty or error, and retry loads
 * the list again. Picking a type sends it to the server. On success the type is stored for the
 * current user, the document page opens and this page closes.
 */
package com.global.seller.center.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.oblaren.sellercenter.R;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.globalui.statelayout.MultipleStatusView;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.onboarding.adddocument.AddDocumentActivity;
import com.global.seller.center.onboarding.beans.SellerTypeBean;
import com.global.seller.center.onboarding.views.SellerTypeLayout;
import com.global.seller.center.session.api.ISessionService;

import java.util.List;

import org.json.JSONObject;

import api.AddressApi;

import service.ServiceLocator;

import store.StoreProvider;

public class SelectSellerTypeActivity extends AbsBaseActivity {
    /**
     * The status view and content layout are bound in initViews, which has to run before
     * loadSellerTypes uses them.
     */
    public MultipleStatusView statusView;
    public LinearLayout contentLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_seller_type);
        getWindow().setBackgroundDrawable(null);

        setStatusBarTranslucent();

        initViews();
        loadSellerTypes();
    }

    public final void initViews() {
        statusView = findViewById(R.id.multiple_status_view);
        statusView.setOnRetryClickListener(v -> onRetryClick(v));
        contentLayout = findViewById(R.id.llyt_content);
    }

    public final void loadSellerTypes() {
        statusView.showLoading();
        AddressApi.querySellerTypes(new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String module, String api, JSONObject data) {
                // A missing "data" array and an empty one both lead to the empty state.
                List<SellerTypeBean> sellerTypeList = data.optJSONArray("data") == null ? null : JSON.parseArray(data.optJSONArray("data").toString(), SellerTypeBean.class);
                if (sellerTypeList != null && !sellerTypeList.isEmpty()) {
                    statusView.showContent();

                    addSellerTypeViews(sellerTypeList);
                } else {
                    statusView.showEmpty();
                }
            }

            @Override
            public void onResponseError(String module, String api, JSONObject data) {
                statusView.showError();
            }
        });
    }

    public final void addSellerTypeViews(List<SellerTypeBean> sellerTypeList) {
        // Each bean gets its own layout, and its click passes that bean on for submission.
        for (SellerTypeBean bean : sellerTypeList) {
            SellerTypeLayout typeLayout = new SellerTypeLayout(this, bean);
            typeLayout.setOnClickListener(v -> onSellerTypeClick(bean, v));
            contentLayout.addView(typeLayout);
        }
    }

    private void onSellerTypeClick(SellerTypeBean bean, View view) {
        selectSellerType(bean);
    }

    /**
     * The loading overlay covers the request, and both callbacks hide it.
     */
    public final void selectSellerType(SellerTypeBean sellerType) {
        showLazLoading();
        AddressApi.submitSellerType(sellerType.sellerType, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String module, String api, JSONObject data) {
                hideLazLoading();
                ISessionService sessionService = ServiceLocator.getInstance().getService(ISessionService.class);
                // The chosen type is stored under KEY_SELLER_TYPE in the current user's store
                // before the document page opens.
                StoreProvider.forUser(sessionService.getUserId()).putString(OnboardingConstants.KEY_SELLER_TYPE, sellerType.sellerType);

                Intent intent = new Intent(SelectSellerTypeActivity.this, AddDocumentActivity.class);
                SelectSellerTypeActivity.this.startActivity(intent);

                // finish removes this page, so back from the document page does not come here.
                SelectSellerTypeActivity.this.finish();
            }

            @Override
            public void onResponseError(String module, String api, JSONObject data) {
                // On error the overlay is hidden and the seller stays on the list to try again.
                hideLazLoading();
            }
        });
    }

    private void onRetryClick(View view) {
        loadSellerTypes();
    }

    @Override
    public String getUTPageName() {
        return "Page_select_sellertype";
    }

    @Override
    public String getUTSpm() {
        return OnboardingSpm.SELECT_SELLER_TYPE;
    }

}
