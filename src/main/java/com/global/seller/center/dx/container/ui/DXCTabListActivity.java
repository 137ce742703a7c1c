package com.global.seller.center.dx.container.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.dx.container.ui.presenter.DXBaseTabListPresenter;
import com.global.seller.center.dx.sdk.DinamicXAccessExampleAdapter;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.globalui.titlebar.TitleBar;
import com.google.android.material.tabs.TabLayout;
import com.sc.lazada.R;
import com.taobao.android.dinamicx.DXEngineConfig;
import com.taobao.android.dinamicx.l;

/**
 * A page of tabs over one DinamicX list: the presenter loads a tab, the tabs come from the reply,
 * and each list item is rendered from its own template and data.
 */
public abstract class DXCTabListActivity extends AbsBaseActivity implements DXBaseTabListPresenter.View {

    public l engineRouter;

    public DXBaseTabListPresenter presenter;

    public TitleBar titleBar;

    public TabLayout tabLayout;

    public RecyclerView recyclerView;

    public TextView statusView;

    public DinamicXAccessExampleAdapter adapter;

    public int currentTab = -1;

    public abstract DXBaseTabListPresenter createPresenter(Context context);

    /**
     * The type of the local messages this page answers.
     */
    public abstract int getPageMessageType();

    public abstract boolean isEnableLoadMore();

    public abstract boolean isEnableLoadMoreWithTabIndex(int tabIndex);

    public TitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dx_activity_tab_list);
        titleBar = findViewById(R.id.dx_title_bar);
        titleBar.setBackActionListener(v -> finish());
        tabLayout = findViewById(R.id.dx_tab_layout);
        recyclerView = findViewById(R.id.dx_recycler_view);
        statusView = findViewById(R.id.dx_status);
        engineRouter = new l(new DXEngineConfig.Builder("dxc").build());
        adapter = new DinamicXAccessExampleAdapter(this, engineRouter.getEngine());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter = createPresenter(this);
        presenter.attachView(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() != currentTab) {
                    currentTab = tab.getPosition();
                    presenter.loadTab(currentTab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        currentTab = 0;
        presenter.loadTab(currentTab);
    }

    @Override
    public void onTabs(JSONArray tabs) {
        if (tabLayout.getTabCount() > 0) {
            return;
        }
        int selected = -1;
        for (int i = 0; i < tabs.size(); i++) {
            JSONObject tab = tabs.getJSONObject(i);
            tabLayout.addTab(tabLayout.newTab().setText(tab.getString("title")), false);
            if (selected < 0 && !TextUtils.isEmpty(presenter.getTabValue())
                    && presenter.getTabValue().equals(tab.getString("value"))) {
                selected = i;
            }
        }
        tabLayout.setVisibility(tabs.isEmpty() ? View.GONE : View.VISIBLE);
        if (!tabs.isEmpty()) {
            TabLayout.Tab tab = tabLayout.getTabAt(Math.max(selected, 0));
            if (selected > 0) {
                // a tab other than the first: its own list is loaded on selection
                currentTab = -1;
            }
            tab.select();
        }
    }

    @Override
    public void onList(int tabIndex, JSONArray items) {
        if (tabIndex != currentTab) {
            return;
        }
        adapter.setData(items);
        adapter.notifyDataSetChanged();
        statusView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        statusView.setText(R.string.dx_list_empty);
    }

    @Override
    public void onLoadFailed(int tabIndex, String message) {
        statusView.setVisibility(View.VISIBLE);
        statusView.setText(TextUtils.isEmpty(message) ? getString(R.string.dx_list_load_failed) : message);
    }
}
