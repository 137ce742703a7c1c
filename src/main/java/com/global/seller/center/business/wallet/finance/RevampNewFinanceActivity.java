/*
 * Shows a paged, tabbed list of finance statements fetched from a remote API, with tab switching,
 * pull-down reload and pull-up loading of more rows. onCreate wires the pull-to-refresh view and
 * starts the first load. requestData builds each request from the current tab and the paging
 * cursor attachInfo, and its callbacks pass parsed results to dealResultData, which creates,
 * replaces or extends the adapter. curTab and attachInfo are shared state: a tab click or
 * pull-down resets the cursor and clears the list, and a reply for a tab that is no longer current
 * is discarded. noContent shows the empty view and drops the help action from the title bar.
 */
package com.global.seller.center.business.wallet.finance;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.finance.adapter.ExpandFinanceAdapter;
import com.global.seller.center.business.wallet.finance.adapter.HeaderHolder;
import com.global.seller.center.business.wallet.finance.bean.RevampFinanceBean;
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

public class RevampNewFinanceActivity extends AbsBaseActivity implements HeaderHolder.OnTabClickListener {
    private final String FINANCE_API = "mtop.oblaren.merchant.app.finance.statement.list";
    /**
     * Tab the visible list belongs to; each request callback compares its own tab against this to
     * drop late replies, e.g. switching from open to paid before the open reply arrives discards
     * the open result.
     */
    private String curTab = "open";//initiated/open/paid
    private ExpandFinanceAdapter expandFinanceAdapter;
    private LinearLayout noContent;
    private CoPullToRefreshView swipeRefreshLayout;
    private RecyclerView recyclerView;
    private CoTitleBar titleBar;
    /**
     * Paging cursor: empty means start from the first page; every handled result stores the
     * server's attachInfo here, and the next pull-up sends it back.
     */
    private String attachInfo = "";
    public static final String STATEMENT_TAB_INITIATED = "initiated";
    public static final String STATEMENT_TAB_OPEN = "open";
    public static final String STATEMENT_TAB_PAID = "paid";
    public final a skinCodeInfo = new a(getClass().getSimpleName());
    /**
     * The help action is added to the title bar only when this is non-empty at adapter creation.
     */
    private String helpUrl = "";
    /**
     * Kept so noContent can remove the same action from the title bar.
     */
    private TextAction mRightAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(WalletResources.LayoutRes2.revamp_activity_finance);
        setStatusBarTranslucent();
        swipeRefreshLayout = findViewById(WalletResources.IdRes2.finance_pull);
        noContent = findViewById(WalletResources.IdRes2.no_data_view);
        recyclerView = findViewById(WalletResources.IdRes2.recycler_view);
        titleBar = (CoTitleBar) findViewById(WalletResources.IdRes2.title_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(getRecyclerViewDivider(WalletResources.DrawableRes2.recycler_divider));
        // With both header and footer enabled, pull-down maps to a refresh from the first page and
        // pull-up to the next page using the stored cursor.
        swipeRefreshLayout.setEnableHeader(true);
        swipeRefreshLayout.setEnableFooter(true);
        swipeRefreshLayout.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {
            @Override
            public void onPullDown() {
                requestData(true, false, curTab);
            }

            @Override
            public void onPullUp() {
                requestData(false, false, curTab);
            }
        });
        // Progress is shown before the first request; firstRefresh is true so the result builds
        // the adapter.
        showProgress();
        requestData(true, true, curTab);
    }

    /**
     * @param isRefresh    whether to reload the list from the start
     * @param firstRefresh whether this is the first load, which creates the adapter
     */
    private void requestData(final boolean isRefresh, boolean firstRefresh, final String tab) {
        // Built anew per call, so tab and cursor reflect the state at the moment of the request.
        final Map<String, String> paramter = new HashMap<>();
        paramter.put("tabName", tab);
        // On refresh the cursor is reset before it goes into the parameters, so the first page is
        // asked for; the old rows are cleared now, not when the reply arrives.
        if (isRefresh) {
            attachInfo = "";
            if (expandFinanceAdapter != null) {
                expandFinanceAdapter.cleanDataList();
            }
        }
        paramter.put("attachInfo", attachInfo);
        NetUtil.requestWithCache(FINANCE_API, paramter, true, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String apiName, String errorCode, JSONObject data) {
                AppLogger.error(LZDLogBase.Module.HOME, "financeeee", "finance error:" + data.toString());
                // On error the list is left as it is, which after a refresh means already cleared;
                // only the spinner and progress are stopped and a toast shown.
                swipeRefreshLayout.setRefreshComplete("");
                hideProgress();
                TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), WalletResources.StringRes2.opt_failed_try_later);
            }

            @Override
            public void onResponseSuccess(String apiName, String version, JSONObject data) {
                AppLogger.info(LZDLogBase.Module.HOME, "financeeee", "finance:" + data.toString());
                // Spinner and progress are stopped before the stale-tab check so a discarded reply
                // still ends the loading state.
                hideProgress();
                swipeRefreshLayout.setRefreshComplete("");
                if (!tab.equals(curTab)) {
                    return;
                }
                // Items come from the nested model object, while the next cursor is read from the
                // top level of the reply.
                RevampFinanceBean model = JSON.parseObject(data.optJSONObject("model").toString(), RevampFinanceBean.class);
                dealResultData(data.optString("attachInfo"), model, isRefresh, firstRefresh);
            }

            @Override
            public void onCache(JSONObject data) {
                // A cached result gets the same handling as a live one on refresh, including the
                // stale-tab check. A cached page is not appended on pull-up.
                AppLogger.info(LZDLogBase.Module.HOME, "financeeee", "finance cache:" + data.toString());
                hideProgress();
                swipeRefreshLayout.setRefreshComplete("");
                if (!tab.equals(curTab) || !isRefresh) {
                    return;
                }
                RevampFinanceBean model = JSON.parseObject(data.optJSONObject("model").toString(), RevampFinanceBean.class);
                dealResultData(data.optString("attachInfo"), model, isRefresh, firstRefresh);
            }
        });
    }

    /**
     * Hides the empty view, tags the model with the current tab and stores the cursor, then picks
     * one of three paths: build a new adapter, replace the rows of the existing one on refresh, or
     * append a page on pull-up.
     */
    private void dealResultData(String attachInfo, RevampFinanceBean model, boolean isRefresh, boolean firstRefresh) {
        if (noContent != null) {
            noContent.setVisibility(View.GONE);
        }
        model.setTab(curTab);
        this.attachInfo = attachInfo;
        // A missing adapter forces the creation path even for a pull-up, e.g. when no first-load
        // reply has been handled yet.
        if (isRefresh || expandFinanceAdapter == null) {
            if (firstRefresh || expandFinanceAdapter == null) {
                List<Object> list = new ArrayList<>();
                if (model.getItemList() != null) {
                    list.addAll(model.getItemList());
                }
                expandFinanceAdapter = new ExpandFinanceAdapter(this, list, this);
                recyclerView.setAdapter(expandFinanceAdapter);
                // The help action is added only in this creation path, so later refreshes and tab
                // switches do not add it again.
                if (!TextUtils.isEmpty(helpUrl)) {
                    mRightAction = new TextAction(getResources().getString(WalletResources.StringRes2.lazada_finance_help), v -> {
                        // Checked again at click time, since the action outlives the moment it was
                        // created.
                        if (!TextUtils.isEmpty(helpUrl)) {
                            QAPInstance.getInstance().openUrl(RevampNewFinanceActivity.this, helpUrl);
                        }
                    });
                    titleBar.addRightAction(mRightAction);
                }
            } else {
                List<Object> list = new ArrayList<>();
                if (model.getItemList() != null) {
                    list.addAll(model.getItemList());
                }
                expandFinanceAdapter.updateDataList(list);
            }
        } else {
            // Pull-up path: rows are appended, and a null or empty page is taken as the end of the
            // list and shown as a toast; the cursor was still updated above.
            if (model.getItemList() != null) {
                expandFinanceAdapter.addDatas(model.getItemList());
            }
            if (model.getItemList() == null || model.getItemList().size() == 0) {
                TipHelper.showLongToast(this, WalletResources.StringRes2.lazada_no_more_data);
            }
        }
    }

    private RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int value) {
        // Uses the given drawable in place of the default divider between rows.
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = getResources().getDrawable(value);
        divider.setDrawable(drawable);
        return divider;
    }

    @Override
    public a getGroupCodeInfo() {
        return skinCodeInfo;
    }

    @Override
    public void onTabClick(String tab) {
        AppLogger.debug("financeeee", "tab:" + tab);
        curTab = tab;
        requestData(true, false, curTab);
    }

    /**
     * Shows the empty-state view and removes the help action; dealResultData hides the view again
     * on the next handled result.
     */
    public void noContent() {
        if (noContent != null) {
            noContent.setVisibility(View.VISIBLE);
        }
        if (mRightAction != null) {
            titleBar.removeAction(mRightAction);
        }
    }
}
