/*
 * Shows the ads account statement as a vertical list. onCreate makes the status bar transparent
 * with light icons, binds the layout and toolbar, then calls initView to create the adapter and
 * initData to create the presenter and start loading. The presenter answers through
 * getStatementList, which sends only the visible items to the adapter, or through
 * getStatementListError, which shows a toast. initView must run before initData so the adapter
 * exists when results arrive.
 */
package com.global.seller.center.business.ads.view.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.global.seller.center.business.ads.data.model.AdsStatementItemInfo;
import com.global.seller.center.business.ads.databinding.AdsActivityAccountStatementBinding;
import com.global.seller.center.business.ads.presenter.AdsStatementPresenter;
import com.global.seller.center.business.ads.view.adapter.AdsStatementPageAdapter;
import com.global.seller.center.business.ads.view.itf.IAdsStatementView;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.middleware.ui.base.ViewBindingCompatActivity;
import com.microsoft.clarity.gf.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Ads account statement activity.
 */
public class AdsAccountStatementActivity extends ViewBindingCompatActivity<AdsActivityAccountStatementBinding>
        implements IAdsStatementView {

    /**
     * Created in initView. getStatementList submits to it, so it must be set before the presenter
     * delivers data.
     */
    public AdsStatementPageAdapter adapter;

    /**
     * Created in initData with this activity as the view that receives results.
     */
    public AdsStatementPresenter mPresenter;

    @Override
    public String getUTPageName() {
        return "Page_Ads_Statement";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColorCompat(Color.TRANSPARENT);
        setLightStatusBars(true);
        bindContentView(AdsActivityAccountStatementBinding.inflate(getLayoutInflater()));
        setSupportActionBar(binding.toolbar);
        // Order matters: the adapter is built before loading starts.
        initView();
        initData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // If the parent does not handle up-navigation, it falls back to back-press. Either way it
        // returns true, so the event always counts as handled.
        if (!super.onSupportNavigateUp()) {
            onBackPressed();
        }
        return true;
    }

    public final void initView() {
        AdsAccountStatementActivity.this.binding.statementList
                .setLayoutManager(new LinearLayoutManager(AdsAccountStatementActivity.this));
        adapter = new AdsStatementPageAdapter();
        AdsAccountStatementActivity.this.binding.statementList.setAdapter(adapter);
    }

    public final void initData() {
        mPresenter = new AdsStatementPresenter(AdsAccountStatementActivity.this);
        mPresenter.loadStatements();
    }

    @Override
    public void getStatementList(List<AdsStatementItemInfo> statementInfo) {
        // Builds a new list holding only items whose visible flag is true, in their original
        // order. For example, three items where only the middle one is hidden become a list of
        // two. An empty input submits an empty list.
        List<TypeData> typeDataList = new ArrayList<>();
        for (int i = 0; i < statementInfo.size(); i++) {
            if (statementInfo.get(i).visible) {
                typeDataList.add(statementInfo.get(i));
            }
        }
        adapter.submitList(typeDataList);
    }

    @Override
    public void getStatementListError(String errorMsg) {
        // The presenter's message is shown as is; the list keeps whatever it showed before.
        ToastHelper.showToast(this, errorMsg);
    }
}
