/*
 * Wraps the web view built by the parent web fragment in a page layout and stacks a nav bar over
 * it. The fragment's lifecycle is forwarded to that bar. onCreateView builds the bar only when a
 * container context exists. onViewCreated and refreshUIWithPageModel then announce the bar to the
 * nav bar service and wire its back and close buttons through setNavBarDataAndClick. navBar is
 * assigned only in onCreateView, so the lifecycle hooks null-check it. The other methods that use
 * it expect it to exist whenever a container context does.
 */
package com.taobao.windmill.bundle.container.router.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sc.lazada.R;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.bundle.container.context.IWMLContext;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.widget.WMLNavBar;
import com.taobao.windmill.rt.web.render.WMLWebView;
import com.taobao.windmill.service.IWMLNavBarService;

public class WMH5PageFragment extends WMH5Fragment implements IBackSelfFragment {

    /**
     * Outer view returned by onCreateView; baseView is added to it first and the nav bar's content
     * view second, so the bar comes later in the child order.
     */
    public ViewGroup pageLayout;
    public INavBarBridge navBar;
    public IWMLNavBarService navBarService;
    public AppInfoModel appInfo;
    public View baseView;

    @Override
    public boolean openPageFromWeb(WMLWebView webView, String url) {
        // Returns false for every URL, so this fragment never takes an open-page request from its
        // web view.
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The direct URL replaces pageUrl before super.onCreateView runs, so the value is already
        // set when the parent view is built.
        if (getArguments().getString("_wml_direct_url") != null) {
            pageUrl = getArguments().getString("_wml_direct_url");
        }
        // Without a container context no nav bar is made, navBar stays null, and every hook below
        // skips it.
        if (getWMContainerContext() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        appInfo = getWMContainerContext().getAppInfo();
        navBarService = WMLServiceManager.getService(IWMLNavBarService.class);
        // The parent view must exist before the nav bar, because getNavBar receives it as its last
        // argument.
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        pageLayout = (ViewGroup) inflater.inflate(R.layout.wml_page_layout, container, false);
        // With no page model, null is passed as the window config.
        navBar = navBarService.getNavBar(getContext(), (IWMLContext) getWMContainerContext(), mPageModel == null ? null : mPageModel.getWindow(), mPageModel, baseView);
        pageLayout.addView(baseView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The bar fills the width but takes only its own height, while baseView fills the whole
        // layout.
        pageLayout.addView(navBar.getContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return pageLayout;
    }

    @Override
    public void onDestroy() {
        if (navBar != null) {
            navBar.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (navBar != null) {
            if (!hidden) {
                navBar.onResume();
            } else {
                navBar.onPause();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (navBar != null) {
            navBar.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (navBar != null) {
            navBar.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (navBar != null) {
            navBar.onStart();
        }
    }

    @Override
    public void onStop() {
        if (navBar != null) {
            navBar.onStop();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Matches onCreateView: with no context there is no bar to announce or wire.
        if (getWMContainerContext() == null) {
            return;
        }
        navBarService.onPageShown(navBar, (IWMLContext) getWMContainerContext());
        setNavBarDataAndClick();
    }

    /**
     * Empty and without a super call, so nothing is written to outState by this class or its
     * parents.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void refreshUIWithPageModel() {
        appInfo = getWMContainerContext().getAppInfo();
        if (navBar instanceof WMLNavBar) {
            ((WMLNavBar) navBar).init(appInfo, mPageModel == null ? null : mPageModel.getWindow(),
                    mPageModel);
            navBarService.onPageShown(navBar, (IWMLContext) getWMContainerContext());
        } else {
            navBar.updateInfo((IWMLContext) getWMContainerContext(),
                    mPageModel == null ? null : mPageModel.getWindow(),
                    mPageModel);
            navBar.resetTitle();
        }
        // Listeners are attached again after either path.
        setNavBarDataAndClick();
    }

    public final void setNavBarDataAndClick() {
        // Back finishes the activity when there is no context or router. Otherwise onBackPressed
        // may consume the event first, and the router pops only if it returns false. Close always
        // finishes the host activity.
        navBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getWMContainerContext() == null || getWMContainerContext().getRouter() == null) {
                    getActivity().finish();
                } else {
                    if (!onBackPressed()) {
                        getWMContainerContext().getRouter().pop();
                    }
                }
            }
        });
        navBar.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public INavBarBridge getNavBar() {
        return navBar;
    }

    @Override
    public boolean onBack() {
        // Delegates to onBackPressed, so callers through IBackSelfFragment and the back button
        // share the same consume rule.
        return onBackPressed();
    }
}
