/*
 * Hosts three child pages in a ViewPager driven by a tab layout, and opens the tab named by the
 * "baSubTab" argument. onCreateView builds the page list, then the views, adapter and tab binding,
 * then registers a one-shot layout listener that applies the arguments once the pager is laid out.
 * The page list is shared with the adapter. Visibility hints given to this fragment are passed
 * down so at most the current child page is marked visible. Each time it becomes visible, the
 * arguments are applied again after the next layout.
 */
package com.global.seller.center.home.advisor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.home.advisor.subpage.BusinessAdvisorFreeShippingFragment;
import com.global.seller.center.home.advisor.subpage.BusinessAdvisorProductFragment;
import com.global.seller.center.home.advisor.subpage.DashboardFragment;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessAdvisorMainPageFragment extends AbsAdvisorFragment {

    public OblarenToolbar toolbar;
    public ViewGroup toolbarContainer;
    public CommonTabLayout tabLayout;
    public ViewPager viewPager;
    public AdvisorFragmentAdapter adapter;
    /**
     * Handed by reference to the adapter; null until onCreateView first runs.
     */
    public List<AbsAdvisorFragment> fragments;

    public static final String TAB_DASHBOARD = "dashboard";
    public static final String TAB_PRODUCT = "product";
    public static final String TAB_FREE_SHIPPING = "freeshipping";
    /**
     * Makes the three pages once: a view made again on this fragment keeps them, as the child
     * fragment manager keeps them. The order must match the tab titles in initView and the
     * indices in selectSubTab: 0 dashboard, 1 product, 2 free shipping.
     */
    public final void initFragments() {

        if (fragments != null) {
            return;
        }
        fragments = new ArrayList<>();

        DashboardFragment dashboardFragment = new DashboardFragment();
        BusinessAdvisorProductFragment productFragment = new BusinessAdvisorProductFragment();
        BusinessAdvisorFreeShippingFragment freeShippingFragment = new BusinessAdvisorFreeShippingFragment();
        fragments.add(dashboardFragment);
        fragments.add(productFragment);
        fragments.add(freeShippingFragment);
    }

    public final void setupViewPager() {

        // The child fragment manager makes the pages belong to this fragment; fragments and
        // viewPager must already be set.
        adapter = new AdvisorFragmentAdapter(getChildFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive whichever one is shown.
        viewPager.setOffscreenPageLimit(3);

    }

    @Override
    public CharSequence getTitle() {
        return "Business Advisor";
    }

    @Override
    public void setSubTab(String subTab) {

    }

    public final void applyArguments() {

        Bundle bundle = getArguments();

        if (bundle == null) {
            return;
        }

        String baSubTab = bundle.getString("baSubTab");
        String productParam = bundle.getString("productParam");

        // selectSubTab needs tabLayout and viewPager, so this must run after initView; the layout
        // listener calls it.
        selectSubTab(baSubTab);
    }

    public final void initView(View rootView) {

        toolbarContainer = rootView.findViewById(HomeResources.Id.toolbar_container);
        toolbar = rootView.findViewById(HomeResources.Id.advisor_title_bar);
        toolbar.setTitle(getString(HomeResources.StringRes.advisor_detail_title));

        int topHeight = com.microsoft.clarity.wd0.b.c(getContext());
        toolbarContainer.setPadding(0, topHeight, 0, 0);

        tabLayout = rootView.findViewById(HomeResources.Id.advisor_top_tab);
        tabLayout.setTitles(
                getString(HomeResources.StringRes.advisor_top_bar_dashboard),
                getString(HomeResources.StringRes.advisor_top_bar_product),
                getString(HomeResources.StringRes.advisor_top_bar_free_shipping));

        // One third of the screen width per tab: 1080 px gives 360 px, converted to dp before it
        // is passed.
        tabLayout.setIndicatorWidth(DisplayMetricsUtil.pxToDp(DisplayMetricsUtil.getScreenWidth()/3));

        viewPager = rootView.findViewById(HomeResources.Id.advisor_viewpager);

        setupViewPager();
        bindTabLayout();
    }

    public final void updateFragmentVisibility(int position) {
        if (fragments == null || fragments.isEmpty()) {
            return;
        }

        // Only the page at position gets true; -1 matches no index and marks every page hidden.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setUserVisibleHint(position == i);
        }
    }

    public final void selectSubTab(String baSubTab) {
        if (TextUtils.isEmpty(baSubTab)) {
            return;
        }

        // "freeshipping" picks page 2 and "product" picks page 1. "dashboard" and any other value
        // change nothing, leaving the pager where it is, which is page 0 on first show. Null or
        // empty text has already returned early.
        switch (baSubTab) {
            case TAB_FREE_SHIPPING:
                tabLayout.setCurrentTab(2);
                tabLayout.updateTabSelection(2);
                tabLayout.setSmoothChangePage(true);
                viewPager.setCurrentItem(2);
                break;
            case TAB_PRODUCT:
                tabLayout.setCurrentTab(1);
                tabLayout.updateTabSelection(1);
                tabLayout.setSmoothChangePage(true);
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(HomeResources.Layout.fragment_advisor_mainpage, container, false);
        // The list must exist before initView hands it to the adapter, and the listener needs the
        // viewPager that initView finds.
        initFragments();
        initView(rootView);
        setupLayoutListener();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; with no pager there is nothing to pass down.
        if (viewPager == null) {
            return;
        }

        // On becoming visible the listener is armed again so baSubTab is reapplied after the next
        // layout, and a tracking event is sent.
        if (isVisibleToUser) {
            updateFragmentVisibility(viewPager.getCurrentItem());
            setupLayoutListener();
            UTTrackUtil.commitCustomEvent("Page_Business_Advisor", "Page_Business_Advisor");
        } else {
            updateFragmentVisibility(-1);
        }
    }

    public final void setupLayoutListener() {
        // The listener removes itself from the pager's tree observer on its first call, so each
        // registration applies the arguments once.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (getViewPager(BusinessAdvisorMainPageFragment.this) != null
                        && getViewPager(BusinessAdvisorMainPageFragment.this).getViewTreeObserver() != null) {
                    getViewPager(BusinessAdvisorMainPageFragment.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // No activity means the fragment is detached, so nothing is applied.
                if (getActivity() == null) {
                    return;
                }
                // onGlobalLayout already runs on the UI thread, where runOnUiThread runs the
                // action at once.
                getActivity().runOnUiThread(
                        () -> applyArgumentsAfterLayout()
                );

            }

            private void applyArgumentsAfterLayout() {
                applyArgumentsOf(BusinessAdvisorMainPageFragment.this);
            }
        });
    }

    public final void bindTabLayout() {
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
    }

    /**
     * Static accessors the anonymous listener uses to reach this fragment's pager and
     * applyArguments.
     */
    public static ViewPager getViewPager(BusinessAdvisorMainPageFragment fragment) {
        return fragment.viewPager;
    }

    public static void applyArgumentsOf(BusinessAdvisorMainPageFragment fragment) {
        fragment.applyArguments();
    }

}
