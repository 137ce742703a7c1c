/*
 * Hosts the order list: a title bar, a tab strip and a pager with one OrderListFragment per tab,
 * plus an empty view for errors. Each resume posts loadOrders to the main looper, and the
 * response, or a refresh pushed through orderListRefresh, goes to bindOrderData. That method
 * builds tab titles, reuses or creates fragments by position, selects the tab holding the active
 * key, wires the tab strip to the pager and sets up search. The shared dataLoaded flag stops
 * further loads after a successful bind and is cleared when binding fails.
 */
package com.sc.lazada.order.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.EmptyView;
import com.global.seller.center.middleware.ui.view.popup.ListPopupWindow;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.dd.e;
import com.microsoft.clarity.ee.g;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.w30.b;
import com.microsoft.clarity.yd0.c;
import com.sc.lazada.order.IMtopApiChooser;
import com.sc.lazada.order.protocol.DataSource;
import com.sc.lazada.order.protocol.OrderData;
import com.sc.lazada.order.protocol.SearchField;
import com.sc.lazada.order.search.OrderSearchActivity;
import com.sc.lazada.order.search.SearchFieldData;
import com.sc.lazada.order.widgets.OnOffViewPager;
import com.taobao.qui.component.titlebar.CoTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class OrderListActivity extends AbsBaseActivity implements IMtopApiChooser, IOrderRefreshCallback {
    public static final String LOG_TAG = "OrderActivity";
    public static final String TAB_KEY = "tab";
    public static final String LAST_TAB_KEY = "last_tab";

    public OnOffViewPager viewPager;
    public CommonTabLayout tabLayout;
    public List<SearchField> searchFields;
    public ArrayList<Fragment> fragments;

    public c filterAction;
    public c searchAction;

    /**
     * The fragment of the tab on screen; search clicks, filter items, the empty view and onResume
     * all act on this one.
     */
    public OrderListFragment currentFragment;
    /**
     * Pager position of the selected tab, set by onPageSelected and by bindOrderData.
     */
    public int currentTab = 0;
    public CoTitleBar titleBar;
    public EmptyView emptyView;
    /**
     * Starts as the tab query parameter of the launch URI and is sent with the request;
     * bindOrderData overwrites it with the normalized active key from the response.
     */
    public String tabKey;
    public ListPopupWindow filterPopup;
    /**
     * Set only at the end of a successful bindOrderData and cleared in its catch block; while it
     * is true, loadOrders returns at once.
     */
    public AtomicBoolean dataLoaded = new AtomicBoolean(false);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.tlogNewsTraceInfoLog(LZDLogBase.Module.HOME, LOG_TAG, "Open order Page");
        setContentView(com.sc.lazada.R.layout.lyt_order_list_main);
        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();
        // initData runs first so the requested tab key is in place for the first load, and
        // initViews must run before any bind because bindOrderData uses tabLayout and viewPager.
        initData();

        initViews();
        UTTrackUtil.pageDisappear(this);
        e.a(this);
        com.microsoft.clarity.zc.c.a(this);
        g.a(this);
    }

    public final void initData() {
        Uri intentData = getIntent().getData();
        // Without a launch URI, tabKey stays null until the first bind.
        if (intentData != null) {
            tabKey = intentData.getQueryParameter(TAB_KEY);
        }
    }

    public void loadOrders() {
        // Once data has been bound, further resumes do not request again; orderListRefresh skips
        // this guard by calling bindOrderData directly.
        if(dataLoaded.get()){
            return;
        }
        showProgress();
        // The tab strip stays hidden during loading and is shown again only by a successful bind.
        tabLayout.setVisibility(View.GONE);
        OrderListDataManager.getInstance().requestLatestOrders(mtopApi, tabKey, new OrderListDataManager.OnOrderListResultListener() {
            @Override
            public void onError() {
                onLoadDataError();
            }

            @Override
            public void onLoaded(OrderData data, boolean isFromCache) {
                // isFromCache is not checked, so cached and fresh responses are bound the same
                // way.
                bindOrderData(data);
            }
        });
    }

    /**
     * Shared by request failures and bind failures: it hides progress, shows the empty view in
     * place of the pager and shows a try-later toast.
     */
    public void onLoadDataError() {
        hideProgress();
        showEmptyView(true);
        com.microsoft.clarity.rl.TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), com.sc.lazada.R.string.opt_failed_try_later);
    }

    /**
     * Field initializers run during construction, before onCreate, so this API name is fixed
     * before the first loadOrders and before either search screen receives it.
     */
    public final String mtopApi = (String) com.microsoft.clarity.bj.a.c().e().getOrderMtopApi().get("MTOP_LAZADA_LSMS_ORDER_QUERY");
    public final void initViews() {
        titleBar = findViewById(com.sc.lazada.R.id.title_bar);
        tabLayout = findViewById(com.sc.lazada.R.id.tab_orders_sub);
        tabLayout.setSmoothChangePage(true);
        viewPager = findViewById(com.sc.lazada.R.id.vp_orders);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps currentTab and currentFragment in step with the pager as the user swipes or
            // taps a tab.
            @Override
            public void onPageSelected(int position) {

                currentTab = position;
                // The bounds check covers page events that arrive before fragments is built or
                // after it has shrunk.
                if (fragments != null && fragments.size() > position) {
                    Fragment fragment = fragments.get(position);
                    if (fragment instanceof OrderListFragment) {
                        // Only a change of fragment calls onFragmentSelected, so selecting the
                        // page already current does not notify it again.
                        if (currentFragment != fragment) {
                            currentFragment = (OrderListFragment) fragment;
                            currentFragment.onFragmentSelected();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Rebuilds the tabs from a response; a null response is ignored and leaves progress and the
     * current state as they are.
     */
    public void bindOrderData(OrderData latestData) {
        if (latestData == null) {
            return;
        }

        try {
            // Old fragments are taken out of the FragmentManager, and commitNow applies this at
            // once, before the same instances are reused below; fragments whose shouldLoadData is
            // true also drop their previous data.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (fragments != null) {
                for (Fragment f : fragments ) {
                    OrderListFragment listFragment = (OrderListFragment)f;
                    transaction.remove(f);
                    if (listFragment.shouldLoadData()) {
                        listFragment.setOrderData(null);
                    }
                }
                transaction.commitNow();
            }
            ArrayList<DataSource> dataSource = latestData.model.tabs.getDataSource();
            int size = dataSource.size();
            String[] tabName = new String[dataSource.size()];
            if (fragments == null) {
                fragments = new ArrayList<>(size);
            }
            int selectedTabIndex = 0;
            for (int index = 0; index < size; index++) {
                DataSource source = dataSource.get(index);
                if (source == null) {
                    continue;
                }
                // The title is the tab text with the count added only when it is positive: text
                // Pending with count 3 gives Pending(3), and a null or zero count gives just
                // Pending.
                StringBuilder tabTitle = new StringBuilder(dataSource.get(index).getText());
                Long num = source.getCount();
                if (num == null) {
                    num = 0L;
                }
                if (num > 0L) {
                    tabTitle.append("(");
                    tabTitle.append(num);
                    tabTitle.append(")");
                }
                tabName[index] = tabTitle.toString();
                OrderListFragment fragment = null;
                // Fragments are reused by position, so a tab keeps its instance across binds and
                // new ones are added only when there are more tabs than before.
                if (index < fragments.size()) {
                    fragment = (OrderListFragment) fragments.get(index);
                }
                if (fragment == null) {
                    fragment = new OrderListFragment();
                    fragments.add(fragment);
                }
                fragment.setCurrentTab(dataSource.get(index));
                // An empty active key or pending is turned into pendingAll before the tabs are
                // matched against it.
                tabKey = latestData.model.tabs.getActiveKey();
                if (TextUtils.isEmpty(tabKey) || TextUtils.equals(tabKey, "pending")) {
                    tabKey = "pendingAll";
                }
                // The tab holding the active key receives this response and becomes current; if
                // several hold it, the last one wins, and selectedTabIndex stays 0 when none does.
                if (dataSource.get(index).containsKey(tabKey)) {
                    fragment.setOrderData(latestData);
                    currentFragment = fragment;
                    selectedTabIndex = index;
                }
            }

            // Drops surplus fragments when this response has fewer tabs than the previous bind, so
            // fragments has the same length as tabName.
            while (fragments.size() > size) {
                fragments.remove(fragments.size() - 1);
            }

            // The fragment receives the active key as sent, before the pendingAll change above.
            currentFragment.setActiveKey(latestData.model.tabs.getActiveKey());

            currentTab = selectedTabIndex;
            tabLayout.setVisibility(View.VISIBLE);
            // The tab strip gets the titles, this activity and the fragment list together, and the
            // matched tab is then selected in it.
            tabLayout.setViewPager(viewPager, tabName, this, fragments);
            tabLayout.setCurrentTab(currentTab);
            tabLayout.updateTabSelection(currentTab);
            tabLayout.setSmoothChangePage(true);
            //hide empty view
            showEmptyView(false);
            // Search is set up from the same response; a null field list takes the search action
            // out of the title bar.
            setupSearch(latestData.model.searchFields);
            dataLoaded.set(true);
        } catch (Exception e) {
            AppLogger.logError(LZDLogBase.Module.HOME, LOG_TAG, "Parse date fail：" + e.getMessage());
            e.printStackTrace();
            onLoadDataError();
            dataLoaded.set(false);
        }
        // Runs after both success and failure.
        hideProgress();
    }

    /**
     * Builds a new filter popup from filterData on every call, but creates the title-bar filter
     * action and adds it only once; null or empty data leaves any existing popup and action
     * untouched.
     */
    public void setupFilter(ArrayList<DataSource> filterData, String selectedTab) {
        if (filterData == null || filterData.isEmpty()) {
            return;
        }
        if (filterAction == null) {
            filterAction = new c(com.sc.lazada.R.drawable.order_title_filter);
            filterAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterPopup != null) {
                        filterPopup.togglePopupWindow();
                    }
                }
            });
            titleBar.addRightAction(filterAction);
        }
        filterPopup = new ListPopupWindow(this, filterAction.d());
        for (DataSource source : filterData) {
            // Each item applies its DataSource to whichever fragment is current at tap time and
            // then refreshes that fragment's orders.
            filterPopup.addItem(source.getText(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentFragment != null) {
                        currentFragment.setSelectedFilter(source);
                        currentFragment.refreshOrders();
                    }
                }
            });
            Log.d(LOG_TAG, "set filter size:" + filterData.size() + ", text:" + source.getText());
            // Marks as selected the item whose text equals selectedTab.
            if (StringHelper.isEqual(source.getText(), selectedTab)) {
                filterPopup.setSelectItem(selectedTab);
            }
        }
    }

    public void setupSearch(List<SearchField> searchFields) {
        if (searchFields == null) {
            // With a null list the search action is taken off the title bar, and the previous
            // searchFields are kept.
            titleBar.removeAction(searchAction);
            return;
        }
        this.searchFields = searchFields;
        // The action and its click handler are created once; the handler reads searchFields and
        // currentFragment at click time, so later calls only need to replace the field list.
        if (searchAction == null) {
            searchAction = new c(com.sc.lazada.R.drawable.order_title_search);
            searchAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.microsoft.clarity.w30.a.l();
                    // Unless either settings-page check is true, search opens through
                    // Dragon.navigation at order/tw_search; otherwise OrderSearchActivity starts
                    // directly. Both routes pass the API name, the current tab parameter and the
                    // search fields.
                    if (!com.microsoft.clarity.bj.a.c().b().isLazadaSettingPage() && !com.microsoft.clarity.bj.a.c().b().isOblarenSettingPage()) {
                        Dragon.navigation(v.getContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("order/tw_search"))
                                .thenExtra()
                                .putString("mtop_api", mtopApi)
                                .putString("key_cur_tab", currentFragment.getTabParam())
                                .putSerializable("search_field", SearchFieldData.fromList(OrderListActivity.this.searchFields))
                                .start();
                    } else {
                        Intent intent = new Intent(OrderListActivity.this, OrderSearchActivity.class);
                        intent.putParcelableArrayListExtra("search_field", SearchFieldData.fromList(OrderListActivity.this.searchFields));
                        intent.putExtra("mtop_api", mtopApi);
                        intent.putExtra("key_cur_tab", currentFragment.getTabParam());
                        startActivity(intent);
                    }
                }
            });
        }
        // Checked so repeated binds do not add the same action to the title bar twice.
        if (!titleBar.contains(searchAction)) {
            titleBar.addRightAction(searchAction);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.commitCustomEvent(getUTPageName(), getUTPageName());
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // Posted instead of called directly, so the load runs after onResume returns; with the
        // dataLoaded guard, only resumes before the first successful bind send a request.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                loadOrders();
            }
        });
        // The current tab is told it is selected again on every resume.
        if (currentFragment != null) {
            currentFragment.onFragmentSelected();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UTTrackUtil.updatePageProperties(this, b.c, null);
    }

    /**
     * 设置状态栏透明
     */
    @Override
    public void setStatusBarTranslucent() {
        com.microsoft.clarity.vl.a.a(this,getResources().getColor(com.sc.lazada.R.color.color_eef0f4));
    }

    @Override
    public String getMtopApi() {
        return mtopApi;
    }

    public int getCurrentTab() {
        return currentTab;
    }


    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getUTPageName() {
        return "Page_Order_List";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the inherited mCurrentFragmentId under last_tab, together with a pagefragment flag
        // set to true.
        outState.putString(LAST_TAB_KEY,mCurrentFragmentId);
        outState.putBoolean("pagefragment", true);
    }

    public void showEmptyView(boolean noOrderToShow) {
        // Hiding before the empty view exists does nothing, so the view is built and added to
        // root_container only when it first has to be shown.
        if (!noOrderToShow && emptyView == null) {
            return;
        }
        if (emptyView == null) {
            emptyView = new EmptyView(this);
            emptyView.build();
            ((LinearLayout)findViewById(com.sc.lazada.R.id.root_container)).addView(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The empty view and the pager are always shown opposite each other, and the current
        // fragment is told to block back while the empty view is up.
        emptyView.setVisibility(noOrderToShow ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(noOrderToShow ? View.GONE : View.VISIBLE);
        if (currentFragment != null) {
            currentFragment.setBackBlocked(noOrderToShow);
        }
    }

    /**
     * Rebinds the pushed data without the dataLoaded guard; a null orderData is ignored by
     * bindOrderData.
     */
    @Override
    public void orderListRefresh(OrderData orderData) {
        bindOrderData(orderData);
    }
}
