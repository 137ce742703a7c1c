/*
 * Hosts the tools grid and sends each tapped tool to its destination. onCreate builds the
 * presenter. onCreateView inflates the layout, creates the adapter with this fragment as its click
 * listener, sets up the toolbar and the four-column grid, and asks the presenter to load the
 * tools. onViewCreated then passes the view lifecycle owner to the presenter. Loaded items go into
 * the adapter through obtainToolsData, and taps return through clickTool, which dispatches on the
 * item id. The Search Ads tool instead asks the presenter for an account check, and the result
 * handlers at the end of the class show an upgrade dialog, open a Search Ads page or show an error
 * toast.
 */
package com.global.seller.center.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.foundation.router.service.order.IOrderService;
import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.home.model.CheckAccountResp;
import com.global.seller.center.home.presenter.SsuToolsFragmentPresenter;
import com.global.seller.center.home.tools.SsuToolsAdapter;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.core.utils.OrangeConfigCountryHelper;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.zc.d;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SsuToolsFragment extends AbsBaseFragment implements SsuToolsAdapter.ToolsClickListener,
        SsuToolsFragmentPresenter.IView {


    /**
     * These ids are compared with SsuToolsItem.id in clickTool. Ids with no branch there, such as
     * sellerpick and dropoffs, fall through to the container page using the item's jumpUrl.
     */
    public static final String ADD_PRODUCT_TOOL = "addproduct";
    public static final String PRODUCTS_TOOL = "products";
    public static final String PRODUCT_ADVISOR_TOOL = "productadvisor";
    public static final String ORDERS_TOOL = "orders";
    public static final String CUSTOM_RETURNS_TOOL = "customreturns";
    public static final String DROP_OFFS_TOOL = "dropoffs";
    public static final String FINANCE_TOOL = "finance";
    public static final String MANAGE_REVIEW_TOOL = "managereview";
    public static final String SELLER_PICK_TOOL = "sellerpick";
    public static final String CAMPAIGNS_TOOL = "campaigns";
    public static final String FREE_SHIPPING_TOOL = "freeshipping";
    public static final String VOUCHER_TOOL = "voucher";
    public static final String CASHBACK_TOOL = "cashback";
    public static final String SEARCH_ADS_TOOL = "searchAds";

    public View rootView;
    public LinearLayout toolsContainer;
    public RecyclerView toolsList;
    public SsuToolsAdapter toolsAdapter;
    public SsuToolsFragmentPresenter presenter;
    public OblarenToolbar toolBar;
    public ViewGroup toolBarContainer;



    public final void setupToolbar() {
        // setSupportActionBar needs an AppCompatActivity host; with any other host the toolbar
        // stays a plain view.
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolBar);
        }
        // The value from this call becomes the container's top padding, which offsets the toolbar
        // from the top edge.
        int statusBarHeight = com.microsoft.clarity.wd0.b.c(getContext());
        toolBarContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    public final void setupToolsList() {
        // Four spans per row. Items of view type 1 take all four spans and other items take one,
        // so a type-1 item followed by five tools lays out as a full row, then a row of four
        // tools, then a row with one tool.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 takes the whole row
                if (toolsAdapter.getItemViewType(position) == 1) {
                    return 4;
                }
                return 1;
            }
        });
        toolsList.setLayoutManager(layoutManager);
        toolsList.setAdapter(toolsAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here because onCreateView, which runs later, calls
        // loadToolsData on it.
        presenter = new SsuToolsFragmentPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(HomeResources.Layout2.layout_ssu_tools, container, false);
        toolsContainer = rootView.findViewById(HomeResources.Id.container_tools);
        toolsList = rootView.findViewById(HomeResources.Id.ssu_tools_list);
        // The adapter must exist before setupToolsList runs, because its span lookup and
        // setAdapter both read toolsAdapter.
        toolsAdapter = new SsuToolsAdapter(this);
        toolBar = rootView.findViewById(HomeResources.Id.ssu_tools_tool_bar);
        toolBarContainer = rootView.findViewById(HomeResources.Id.tool_bar_container);
        setupToolbar();
        setupToolsList();
        // Loading is requested only after the grid and the adapter are attached.
        presenter.loadToolsData();
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.observe(getViewLifecycleOwner(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(getActivity(), "Page_tools", "Page_tools", null);
    }

    @Override
    public void obtainToolsData(List<SsuToolsAdapter.SsuToolsItem> data) {
        toolsAdapter.update(data);
    }

    @Override
    public void clickTool(SsuToolsAdapter.SsuToolsItem item) {
        // The tracking params always carry the tool id as url; the fallback branch also adds
        // realUrl.
        Map<String, String> params = new HashMap<>();
        params.put("url", item.id);

        if (ADD_PRODUCT_TOOL.equals(item.id)) {
            // This branch uses the context from EnvironmentHelper rather than the fragment's
            // context, then sets properties for tracking the next page.
            Dragon.navigation(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/lightpublish/newaddproduct")).start();
            UTTrackUtil.updateNextPageProperties(d.j, null);
        } else if (PRODUCTS_TOOL.equals(item.id)) {
            Dragon.navigation(getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("products/home")).start();
        } else if (ORDERS_TOOL.equals(item.id)) {
            // The order service is looked up through ARouter and may be null; in that case the tap
            // only records the click event.
            IOrderService orderService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IOrderService.class);
            if (orderService != null) {
                orderService.gotoOrderListPage();
            }
        } else if (FINANCE_TOOL.equals(item.id)) {
            // The statement path is read per country from the common config, with
            // /accountstatement/mainPage as the default value.
            String packageName = OrangeConfigCountryHelper.getConfigByCountry("common", "accountStatementPath", "/accountstatement/mainPage");
            com.microsoft.clarity.zi.b.e(getContext(), packageName);
        } else if (MANAGE_REVIEW_TOOL.equals(item.id)) {
            Dragon.navigation(getActivity(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/managereview")).start();
        } else if (CAMPAIGNS_TOOL.equals(item.id)) {
            Dragon.navigation(getActivity(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/homepage")).start();
        } else if (FREE_SHIPPING_TOOL.equals(item.id)) {
            Dragon.navigation(getActivity(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/freeshipping/homepage")).start();
        } else if (CUSTOM_RETURNS_TOOL.equals(item.id)) {
            // Custom returns opens with FLAG_ACTIVITY_CLEAR_TOP, so if that page is already in the
            // task the activities above it are cleared. It then returns early, which makes it the
            // only tool tap that records no clickTool event.
            Dragon.navigation(getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/order/customerReturn"))
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .start();
            return;
        } else if (VOUCHER_TOOL.equals(item.id)) {
            Dragon.navigation(getActivity(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/voucher/homepage")).start();
        } else if (CASHBACK_TOOL.equals(item.id)) {
            Dragon.navigation(getActivity(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/cashback/homepage")).start();
        } else if (PRODUCT_ADVISOR_TOOL.equals(item.id)) {
            // The presenter decides which advisor page opens: /advisor/welcome when
            // isProductAdvisorNew() is true, otherwise /productAdvisor/homepage.
            Dragon.navigation(getActivity(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path(presenter.isProductAdvisorNew()? "/advisor/welcome": "/productAdvisor/homepage")).start();
        } else if (SEARCH_ADS_TOOL.equals(item.id)) {
            // Nothing opens here; the page is chosen by the account-check result handlers below.
            presenter.checkSearchAds();
        } else {
            // Any unmatched id opens item.jumpUrl in the container page and is also tracked as
            // realUrl.
            params.put("realUrl", item.jumpUrl);
            IContainerService containerService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class);
            containerService.gotoContainerPage(getContext(), item.jumpUrl, "");
        }

        UTTrackUtil.commitClickEvent("Page_tools", "clickTool", params);
    }

    @Override
    public void checkSearchAdsAccountSuccess(CheckAccountResp result) {
        // The result can arrive after the fragment has left its activity; with no activity there
        // is nothing to show a dialog in or to navigate from.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // When checkVersion returns true for the app version, only the upgrade dialog is shown and
        // no Search Ads page opens. The cancel button just dismisses the dialog, and the upgrade
        // button hands the activity to the upgrade call.
        if (result.checkVersion(com.microsoft.clarity.cj.EnvironmentHelper.getVersion())) {
            new MaterialAlertDialogBuilder(activity).setTitle(HomeResources.StringRes2.ssu_tools_upgrade)
                    .setMessage(HomeResources.StringRes2.ssu_tools_upgrade_tip)
                    .setNegativeButton(HomeResources.StringRes2.ssu_tools_cancel, null)
                    .setPositiveButton(HomeResources.StringRes2.ssu_tools_upgrade, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            com.microsoft.clarity.ui.b.a(activity);
                        }
                    })
                    .show();
            return;
        }
        // Without permission the user lands on the Search Ads welcome page; with permission, on
        // the Search Ads home page.
        if (!result.hasPermission) {
            Dragon.navigation(activity, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/searchads/welcome")).start();
        } else {
            Dragon.navigation(activity, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/searchads/homepage")).start();
        }

    }

    @Override
    public void checkSearchAdsError(String error) {
        // getContext returns null once the fragment is detached, and in that case the error toast
        // is skipped.
        Context context = getContext();
        if (context != null) {
            com.microsoft.clarity.rl.TipHelper.showToast(context, error);
        }
    }
}
