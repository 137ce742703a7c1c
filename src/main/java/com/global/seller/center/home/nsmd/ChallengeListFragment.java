/*
 * Shows the challenges for one status in a pull-to-refresh list, loading them through
 * ChallengeHomePresenter, which answers through IChallengeView with updataChallengeList or
 * showException. currentSmallTabStatus is the shared state: it starts as ONGOING, is changed by
 * sub-tab clicks and by the "see all" row, and each refreshData reloads for it. Loads happen at
 * view creation, on every resume, on pull-down, on retry and on tab changes. The first non-empty
 * load notifies ChallengeHomeActivity once, and the activity then reads the list and its first row
 * through getListView and getFirstItemView.
 */
package com.global.seller.center.home.nsmd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.adapter.ChallengeListAdapter;
import com.global.seller.center.home.nsmd.dto.ChallengeItemData;
import com.global.seller.center.home.nsmd.dto.ChallengeStatus;
import com.global.seller.center.home.nsmd.presenter.ChallengeHomePresenter;
import com.global.seller.center.home.nsmd.widget.ChallengeSmallTabView;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 挑战赛任务
 */
public class ChallengeListFragment extends AbsBaseFragment implements IChallengeView {

    private CoPullToRefreshView refreshView;
    private RecyclerView challengeListView;
    private ChallengeSmallTabView smallTabView;
    private View exceptionView;
    private View responseErrorView;
    private View noDataView;
    private View retry;
    private ChallengeListAdapter adapter;

    /**
     * Position of the last clicked sub-tab; -1 until a sub-tab is clicked.
     */
    private int currentSmallTab = -1;
    private ChallengeStatus currentSmallTabStatus;

    private ChallengeHomePresenter presenter;

    private boolean hasInit = false;//是否第一次init成功





    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(HomeResources.Layout2.fragment_challenge_list, container, false);
        initView(view);
        // initData creates the presenter and loads at once; onResume loads again, so the first
        // display sends two requests.
        initData();
        return view;
    }

    /**
     * hasInit is set before the activity is called, so later non-empty loads do not register the
     * guide again; nothing is called when the host is not ChallengeHomeActivity.
     */
    private void handleInitFlag() {
        if (hasInit) {
            return;
        }
        hasInit = true;
        if(getActivity() instanceof  ChallengeHomeActivity){
            ((ChallengeHomeActivity) getActivity()).hasInitChallengeList();
        }
    }

    private void initData() {
        presenter = new ChallengeHomePresenter(this);
        currentSmallTabStatus = ChallengeStatus.ONGOING;
        refreshData();
    }


    private void initView(View view) {
        refreshView = view.findViewById(HomeResources.Id.nsmd_challenge_home_refresh_view);
        challengeListView = view.findViewById(HomeResources.Id.nsmd_challenge_home_list);
        exceptionView = view.findViewById(HomeResources.Id.challenge_list_exception_view);
        responseErrorView = view.findViewById(WalletResources.Id.response_error_view);
        noDataView = view.findViewById(WalletResources.Id.no_data_view);

        retry = view.findViewById(WalletResources.Id.error_retry_view);
        // Retry reloads the same status that failed.
        retry.setOnClickListener(v -> {
            refreshData();
        });
        challengeListView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChallengeListAdapter();
        challengeListView.setAdapter(adapter);
        adapter.setItemClickListener(new ChallengeListAdapter.ChallengeItemClickListener() {
            @Override
            public void clickChallenge(int position, ChallengeItemData item) {
                // join is "1" only for OPEN challenges and an empty string otherwise; clickItem
                // opens the same detail path without the join extra.
                String join = "";
                if (item.getStatus() == ChallengeStatus.OPEN) {
                    join = "1";
                }
                Dragon.navigation(getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/nsmd/challenge_detail"))
                        .thenExtra()
                        .putString("open_detail_param", item.id)
                        .putString("open_detail_param_join", join)
                        .start();

                Map<String, String> args = new HashMap<>();
                args.put("id", item.id);
                UTTrackUtil.commitClickEvent("Page_challengeList", "clickChallenge", args);
            }

            @Override
            public void clickItem(int position, ChallengeItemData item) {
                Dragon.navigation(getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/nsmd/challenge_detail"))
                        .thenExtra()
                        .putString("open_detail_param", item.id)
                        .start();
            }

            @Override
            public void loadMore() {
                // Switches to UNFINISHED without changing the sub-tab selection; because the
                // status is no longer ONGOING, the reloaded list gets no "see all" row.
                currentSmallTabStatus = ChallengeStatus.UNFINISHED;
                refreshData();
                UTTrackUtil.commitClickEvent("Page_challengeList", "clickSeeAll");
            }

            @Override
            public void viewRewards() {
                if (getActivity() instanceof ChallengeHomeActivity) {
                    ((ChallengeHomeActivity)getActivity()).switchFragment(1);
                }
                UTTrackUtil.commitClickEvent("Page_challengeList", "clickCheckRewards");
            }
        });
        smallTabView = view.findViewById(HomeResources.Id.challenge_home_sub_tab);
        smallTabView.setOnTabClickListener(position -> {
            // Position 0 means ONGOING, 2 EXPIRED, any other position FINISHED.
            if (position == 0) {
                currentSmallTabStatus = ChallengeStatus.ONGOING;
            } else if (position == 2) {
                currentSmallTabStatus = ChallengeStatus.EXPIRED;
            } else {
                currentSmallTabStatus = ChallengeStatus.FINISHED;
            }
            Map<String, String> args = new HashMap<>();
            args.put("status", currentSmallTabStatus.des);
            UTTrackUtil.commitClickEvent("Page_challengeList", "clickStatusTab", args);
            // The position is stored only after the status and the click event are set.
            currentSmallTab = position;
            refreshData();
        });
        refreshView.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {
            @Override
            public void onPullDown() {
                refreshData();
            }

            @Override
            public void onPullUp() {
            }
        });

    }

    @Override
    public void updataChallengeList(List<ChallengeItemData> data) {
        // Refreshing is ended for every result, including null or empty data.
        refreshView.setRefreshComplete("");
        // hasRows is computed before the "see all" row is added, so an empty ONGOING result counts
        // as empty: the adapter gets just that one row, the no-data view shows, and the activity
        // is not notified.
        boolean hasRows = data != null && !data.isEmpty();
        // The exception view is hidden only when rows exist; for empty data showExceptionView
        // shows it again below.
        if (hasRows) {
            exceptionView.setVisibility(View.GONE);
        }

        //在进行中时，在末尾添加一个“查看全部”的item
        if (currentSmallTabStatus == ChallengeStatus.ONGOING && data != null) {
            ChallengeItemData tempData = new ChallengeItemData();
            tempData.isLoadMore = true;
            // The row is appended to the caller's list itself; null data gets no row and reaches
            // the adapter as null.
            data.add(tempData);
        }
        adapter.setData(data);
        if (hasRows) {
            handleInitFlag();
        } else {
            showExceptionView(false);
        }
    }

    @Override
    public void showException(String errorMsg) {
        showExceptionView(true);
    }

    /**
     * The container is made visible and exactly one of its two children is shown: the response
     * error when true, the no-data view when false.
     */
    private void showExceptionView(boolean isResponseError) {
        exceptionView.setVisibility(View.VISIBLE);
        if (isResponseError) {
            responseErrorView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            responseErrorView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.commitCustomEvent("NSMD_PAGE", "all_challenge_viewed");
        refreshData();
    }

    public View getListView(){
        return challengeListView;
    }
    /**
     * Returns the first attached child, which is the first visible row, or null before any row is
     * laid out; initGuideViewList skips its third step on null.
     */
    public View getFirstItemView(){
        if(challengeListView!=null&&challengeListView.getChildCount()>0){
            return challengeListView.getChildAt(0);
        }
        return null;
    }

    /**
     * Uses the presenter created in initData, so it needs onCreateView to have run first.
     */
    public void refreshData() {
        presenter.obtainChallenge(currentSmallTabStatus);
    }
}
