/*
 * Shows a paged finance statement list for one of three tabs ("open", "paid", "initiated"), loaded
 * from the finance statement API through NetUtil with caching enabled. Pull-down, tab clicks and
 * the first load start a fresh request, and pull-up asks for the next page. Each request sends
 * attachInfo, the paging cursor kept from the last applied response. Responses for a tab other
 * than curTab are dropped. dealResultData then either builds a new adapter with a header row,
 * replaces the list, or appends a page.
 */
package com.global.seller.center.business.wallet.finance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.wallet.R;
import com.global.seller.center.business.wallet.finance.adapter.ExpandFinanceAdapter;
import com.global.seller.center.business.wallet.finance.adapter.HeaderHolder;
import com.global.seller.center.business.wallet.finance.bean.FinanceBean;
import com.global.seller.center.business.wallet.finance.bean.HeaderBean;
import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.rl.TipHelper;
import com.microsoft.clarity.vi.a;
import com.microsoft.clarity.yd0.TextAction;
import com.taobao.qui.component.refresh.CoPullToRefreshView;
import com.taobao.qui.component.titlebar.CoTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewFinanceActivity extends AbsBaseActivity implements HeaderHolder.OnTabClickListener {
    private final String FINANCE_API = "mtop.lazada.lsms.finance.statement";
    private CoPullToRefreshView swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout noContent;
    /**
     * Written by onTabClick and read by the pull callbacks; each response compares its own tab
     * with this to discard results that arrive after a tab switch.
     */
    private String curTab = STATEMENT_TAB_OPEN;
    /**
     * Paging cursor: reset to empty on refresh, replaced by every applied response, and sent
     * unchanged on pull-up to fetch the following page.
     */
    private String attachInfo = "";
    /**
     * Set only when the adapter is built; the help action reads it at click time rather than
     * capturing it.
     */
    private String helpUrl = "";
    private CoTitleBar titleBar;
    private ExpandFinanceAdapter expandFinanceAdapter;

    /**
     * Returned by getGroupCodeInfo, built from the simple class name.
     */
    public final a skinCodeInfo = new a(getClass().getSimpleName());
    private TextAction mRightAction;
    public static final String STATEMENT_TAB_OPEN = "open";

    public static final String STATEMENT_TAB_PAID = "paid";


    public static final String STATEMENT_TAB_INITIATED = "initiated";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance);
        setStatusBarTranslucent();
        swipeRefreshLayout = findViewById(R.id.finance_pull);
        noContent = findViewById(R.id.no_data_view);
        recyclerView = findViewById(R.id.recycler_view);
        titleBar = findViewById(R.id.title_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(getRecyclerViewDivider(R.drawable.recycler_divider));
        swipeRefreshLayout.setEnableHeader(true);
        swipeRefreshLayout.setEnableFooter(true);
        // Pull-down restarts from the first page of the current tab; pull-up continues from the
        // stored attachInfo.
        swipeRefreshLayout.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener()
        {
            @Override
            public void onPullDown() {
                requestData(true, false,curTab);
            }

            @Override
            public void onPullUp() {
                requestData(false, false,curTab);
            }
        });

        showProgress();
        // isFirst is true only here, which makes dealResultData build the adapter and header row
        // even if one existed.
        requestData(true, true,curTab);

    }

    @Override
    public void onTabClick(String tab) {
        AppLogger.debug("financeeee","tab:"+tab);
        curTab = tab;
        // Refresh without isFirst: once an adapter exists, the header row is kept and only the
        // statement rows are swapped.
        requestData(true, false,tab);
    }


    /**
     * The tab argument is captured by the callbacks, so a reply can be matched against curTab
     * after the user has switched tabs.
     */
    private void requestData(boolean isRefresh, boolean isFirst, String tab) {
        Map<String, String> paras = new HashMap<>();
        paras.put("tabName", tab);
        // On refresh the cursor and adapter rows are cleared before sending, so the list does not
        // keep rows from the previous tab or page while waiting.
        if (isRefresh) {
            attachInfo = "";
            if (expandFinanceAdapter != null) {
                expandFinanceAdapter.cleanDataList();
            }
        }
        paras.put("attachInfo", attachInfo);

        // Cached and network results take the same path on refresh, so each can redraw the list.
        // A cached page is not appended on pull-up.
        NetUtil.request(FINANCE_API, paras, true, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String retType, String errorMessage, JSONObject jsonObject) {
                AppLogger.error(LZDLogBase.Module.HOME, "financeeee", "finance error:" + jsonObject.toString());
                swipeRefreshLayout.setRefreshComplete("");
                hideProgress();
                TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), R.string.opt_failed_try_later);
            }

            @Override
            public void onResponseSuccess(String retType, String s, JSONObject jsonObject) {
                AppLogger.info(LZDLogBase.Module.HOME, "financeeee", "finance:" + jsonObject.toString());
                hideProgress();
                swipeRefreshLayout.setRefreshComplete("");
                // Spinners are stopped first so a discarded stale reply still ends the refresh
                // animation.
                if(!tab.equals(curTab)){
                    return;
                }
                FinanceBean financeBean = JSON.parseObject(jsonObject.optJSONObject("model").toString(),FinanceBean.class);
                // Missing earnings counts as no data: the empty view is shown and the help action
                // removed, but the list is left as it is.
                if(financeBean.earnings == null){
                    noContent();
                    return;
                }
                dealResultData(jsonObject.optString("attachInfo"), financeBean, isRefresh, isFirst);
            }

            @Override
            public void onCache(JSONObject jsonObject) {
                AppLogger.info(LZDLogBase.Module.HOME, "financeeee", "finance cache:" + jsonObject.toString());
                hideProgress();
                swipeRefreshLayout.setRefreshComplete("");
                if(!tab.equals(curTab) || !isRefresh){
                    return;
                }
                FinanceBean financeBean = JSON.parseObject(jsonObject.optJSONObject("model").toString(),FinanceBean.class);
                if(financeBean.earnings == null){
                    noContent();
                    return;
                }
                dealResultData(jsonObject.optString("attachInfo"), financeBean, isRefresh, isFirst);
            }
        });
    }

    /**
     * Three outcomes: first load or no adapter yet builds a new adapter with a HeaderBean at index
     * 0 followed by the statements; a later refresh passes only the statements to updateDataList;
     * pull-up appends the page with addDatas. For example, a tab click after the first load with 5
     * statements calls updateDataList with those 5 rows.
     */
    private void dealResultData(String attachInfo, FinanceBean financeBean, boolean isRefresh, boolean isFirst) {

        if (noContent != null) {
            noContent.setVisibility(View.GONE);
        }
        financeBean.setTab(curTab);
        // Stored before branching, so the next pull-up continues after this page whichever branch
        // runs.
        NewFinanceActivity.this.attachInfo = attachInfo;
        if (isRefresh || expandFinanceAdapter == null) {
            // 默认进来展示一个头部
            if (isFirst || expandFinanceAdapter == null) {
                List<Object> list = new ArrayList<>();
                if (financeBean.statementData != null) {
                    list.addAll(financeBean.statementData);
                }
                HeaderBean headerBean = new HeaderBean(financeBean.earnings, financeBean.wallet,financeBean.walletActivationPageUrl,financeBean.activate);
                list.add(0, headerBean);
                expandFinanceAdapter = new ExpandFinanceAdapter(this, list, this);
                recyclerView.setAdapter(expandFinanceAdapter);
                helpUrl = financeBean.financeHelpPageUrl;
                if(!TextUtils.isEmpty(helpUrl)){
                    // The help action is added when the adapter is built. The click reads helpUrl at
                    // click time.
                    if (mRightAction != null) {
                        // The adapter can be rebuilt more than once, so the earlier action is
                        // removed first to avoid two help buttons.
                        titleBar.removeAction(mRightAction);
                    }
                    mRightAction = new TextAction(this.getResources().getString(R.string.lazada_finance_help), view -> {
                        if(!TextUtils.isEmpty(helpUrl)){
                            QAPInstance.getInstance().openUrl(NewFinanceActivity.this,helpUrl );
                        }
                    });
                    titleBar.addRightAction(mRightAction);
                }
            } else {
                List<Object> list = new ArrayList<>();
                if (financeBean.statementData != null) {
                    list.addAll(financeBean.statementData);
                }
                expandFinanceAdapter.updateDataList(list);
            }
        } else {
            if (financeBean.statementData != null) {
                expandFinanceAdapter.addDatas(financeBean.statementData);
            }
            // A null or empty page on pull-up shows a "no more data" toast; attachInfo has still
            // been replaced by the response's value.
            if (financeBean.statementData == null || financeBean.statementData.size() == 0) {
                TipHelper.showLongToast(this, R.string.lazada_no_more_data);
            }
        }

    }

    private RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawable) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(drawable));
        return itemDecoration;
    }

    /**
     * Hides nothing else: the adapter rows stay, and mRightAction keeps its reference, so a later
     * rebuild removes it again before adding a new one.
     */
    public void noContent() {
        if (noContent != null) {
            noContent.setVisibility(View.VISIBLE);
        }
        if(mRightAction != null){
            titleBar.removeAction(mRightAction);
        }
    }

    @Override
    public a getGroupCodeInfo() {
        return skinCodeInfo;
    }
}
