package com.global.seller.center.home.advisor.subpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.AbsAdvisorFragment;
import com.global.seller.center.home.advisor.callback.RequestDataListener;
import com.global.seller.center.home.advisor.data.DashboardCategoryItem;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.data.RealtimeCardData;
import com.global.seller.center.home.advisor.data.TimePeriodEmun;
import com.global.seller.center.home.advisor.model.DashboardModel;
import com.global.seller.center.home.advisor.model.RealTimeModel;
import com.global.seller.center.home.advisor.widget.RealTimeCard;
import com.global.seller.center.home.advisor.widget.adapter.DashboardListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard tab of the business advisor: the real-time card on top and the metric groups of
 * the dashboard home reply below; a metric opens DashboardDetailActivity.
 */
public class DashboardFragment extends AbsAdvisorFragment implements RequestDataListener,
        DashboardListAdapter.DashboardItemClickListener {

    public TimePeriodEmun timePeriod = TimePeriodEmun.TIME_1D;
    public RealTimeCard realTimeCard;
    public RecyclerView listView;
    public DashboardListAdapter listAdapter;
    public DashboardModel dashboardModel;
    public RealTimeModel realTimeModel;

    @Override
    public CharSequence getPageTitle() {
        return "Dashboard";
    }

    @Override
    public String getUTPageName() {
        return "Page_BADashboard";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(HomeResources.Layout2.fragment_advisor_dashboard, container, false);
        realTimeCard = view.findViewById(HomeResources.Id.dashboard_real_time_card);
        listView = view.findViewById(HomeResources.Id.dashboard_list_view);
        listView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listAdapter = new DashboardListAdapter();
        listAdapter.itemClickListener = this;
        listView.setAdapter(listAdapter);

        dashboardModel = new DashboardModel();
        dashboardModel.setDataListener(this);
        realTimeModel = new RealTimeModel();
        realTimeModel.setDataListener(this);
        refreshFragment();
        return view;
    }

    @Override
    public void refreshFragment() {
        realTimeModel.obtainHomepageTopData();
        dashboardModel.obtainDashboardPageData(timePeriod);
    }

    @Override
    public void dataCallback(String bizCode, boolean success, JSONObject data, String retCode, String retMsg) {
        if (data == null || data.getJSONObject("result") == null || !isAdded()) {
            return;
        }
        JSONObject result = data.getJSONObject("result");
        if (RealTimeModel.BIZ_QUERY_REALTIME_HOMEPAGE_SHOW_DATA.equals(bizCode)) {
            realTimeCard.setData(JSON.parseObject(result.toJSONString(), RealtimeCardData.class));
        } else if (DashboardModel.BIZ_CODE_DASHBOARD_HOME_LIST.equals(bizCode) && result.getJSONArray("categoryItems") != null) {
            List<DashboardCategoryItem> items = JSON.parseArray(result.getJSONArray("categoryItems").toJSONString(), DashboardCategoryItem.class);
            listAdapter.setData(dashboardModel.convertToCommonDashboardData(items, timePeriod));
        }
    }

    @Override
    public void loadMoreData(String bizCode, boolean success, JSONObject data, String retCode, String retMsg) {
    }

    @Override
    public void clickItem(List<DashboardData> parent, DashboardData item, int position) {
        Intent intent = new Intent(getContext(), DashboardDetailActivity.class);
        intent.putExtra("dashboard_detail_input_current_item", item);
        intent.putExtra("dashboard_detail_input_original_list", (Serializable) new ArrayList<>(parent));
        intent.putExtra("dashboard_detail_input_select_time_range", timePeriod);
        startActivity(intent);
    }
}
