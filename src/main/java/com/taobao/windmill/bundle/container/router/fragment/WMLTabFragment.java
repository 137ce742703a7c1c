/*
 * Hosts a set of tab pages under one bottom tab bar. onCreate reads the tab model, start path,
 * window model and query from the fragment arguments. onCreateView builds the page container,
 * wrapping it with a native nav bar from IWMLNavBarService when nativeNavBarEnabled is set.
 * onViewCreated then creates tabAdapter, attaches it to the router, adds the tab bar and selects
 * the first tab. A tab click either sends a runtime global event or asks the router to switch or
 * open the page. Most page-level calls go to whatever fragment tabAdapter.i() returns, falling
 * back to the base class, and showTabBar/hideTabBar move the bar and the page container's bottom
 * margin together.
 */
package com.taobao.windmill.bundle.container.router.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.microsoft.clarity.mj0.b;
import com.microsoft.clarity.qj0.a;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.bundle.container.context.IWMLContext;
import com.taobao.windmill.bundle.container.core.AppConfigModel;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.router.WMLBaseFragment;
import com.taobao.windmill.bundle.container.router.WMLRouter;
import com.taobao.windmill.bundle.container.widget.WMLTabbarView;
import com.taobao.windmill.service.IWMLNavBarService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WMLTabFragment extends WMLBaseFragment {
    /**
     * Tab configuration from the arguments; addTabBar returns early when it is null or has no
     * tabs, which leaves tabBarView, tabBarContainer and borderView null.
     */
    public WMLAppManifest.TabPageModel tabPageModel;
    /**
     * Only assigned in addTabBar; onViewCreated, selectTab and the tab listener use it without a
     * null check.
     */
    public WMLTabbarView tabBarView;
    /**
     * Vertical holder for the border row and the bar; showTabBar and hideTabBar do nothing while
     * it is null.
     */
    public LinearLayout tabBarContainer;
    public FrameLayout pageContainer;
    /**
     * Created in onViewCreated, so every forwarding method checks it for null in case it is called
     * earlier.
     */
    public b tabAdapter;
    /**
     * Only set by onCreateView when nativeNavBarEnabled is true; the lifecycle hooks forward to it
     * only when it is non-null.
     */
    public INavBarBridge navBar;
    /**
     * Page path from the arguments. It picks the initial tab, and it becomes the target of the tab
     * whose filtered page name matches it.
     */
    public String startIndex;
    public AppConfigModel.WindowModel windowModel;
    public String tabQuery;
    /**
     * -1 until a tab switch succeeds or selectTab runs; after an openPage fallback the bar is
     * reset to this index.
     */
    public int selectedIndex = -1;
    /**
     * Read in onCreateView, onViewCreated and getNavBar, so it has to be set before the view is
     * created and left unchanged afterwards. onViewCreated uses navBar and navBarService, which
     * only the true branch of onCreateView assigns.
     */
    public boolean nativeNavBarEnabled = false;
    public IWMLNavBarService navBarService;
    public View borderView;
    public AppInfoModel appInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are dereferenced directly, so this fragment must be created with an
        // arguments Bundle.
        Bundle args = getArguments();
        tabPageModel = (WMLAppManifest.TabPageModel) args.getSerializable("key_page_tab_model");
        startIndex = args.getString("key_page_tab_start_index");
        windowModel = (AppConfigModel.WindowModel) args.getSerializable("key_page_window_model");
        tabQuery = args.getString("key_page_tab_query");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //不需要进行状态恢复
    }

    @Override
    public void enableContentPullDown(boolean enable) {
        //只代理一层child fragment
        if (tabAdapter != null && tabAdapter.i() != null) {
            Fragment fragment = tabAdapter.i();
            if (fragment instanceof WMLBaseFragment) {
                ((WMLBaseFragment) fragment).enableContentPullDown(enable);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without a container context the base view is returned and pageContainer stays null;
        // onViewCreated stops on the same check, so no tab bar is built.
        if (getWMContainerContext() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        appInfo = getWMContainerContext().getAppInfo();
        pageContainer = new FrameLayout(getContext());
        pageContainer.setId(com.sc.lazada.R.id.wml_tab_page_container);
        if (nativeNavBarEnabled) {
            navBarService = WMLServiceManager.getService(IWMLNavBarService.class);
            // In the native branch the page container is added before the nav bar's content view,
            // so the nav bar comes later in child order. The nav bar gets pageContainer and the
            // inherited mPageModel.
            ViewGroup frameView = (ViewGroup) inflater.inflate(com.sc.lazada.R.layout.wml_page_layout, container, false);
            navBar = navBarService.getNavBar(getContext(), (IWMLContext) getWMContainerContext(), windowModel, mPageModel, pageContainer);
            frameView.addView(pageContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frameView.addView(navBar.getContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return frameView;
        } else {
            // In the plain branch the root holds only the page container; addTabBar later adds the
            // bar to this same root.
            ViewGroup frameView = new FrameLayout(getContext());
            frameView.addView(pageContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameView;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getWMContainerContext() == null) {
            return;
        }
        if (nativeNavBarEnabled) {
            // The service is told the page is shown before the back and close listeners are
            // attached.
            navBarService.onPageShown(navBar, (IWMLContext) getWMContainerContext());
            // On back, a current child that is a WMLFragment with a non-empty backEventName gets
            // that event sent as a global runtime event, and navigation stops there. Otherwise the
            // router pops, or the activity finishes when there is no context or router.
            navBar.setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabAdapter != null && tabAdapter.i() != null
                            && tabAdapter.i() instanceof WMLFragment) {
                        String backName = ((WMLFragment) tabAdapter.i()).backEventName;
                        if (!TextUtils.isEmpty(backName) && getWMContainerContext() != null && getWMContainerContext().getRuntimeInstance() != null) {
                            getWMContainerContext().getRuntimeInstance().sendGlobalEvent(com.microsoft.clarity.xj0.a.a().d(backName));
                            return;
                        }
                    }
                    if (getWMContainerContext() != null && getWMContainerContext().getRouter() != null) {
                        getWMContainerContext().getRouter().pop();
                    } else {
                        getActivity().finish();
                    }
                }
            });
            // Close always finishes the hosting activity, whatever the current tab is.
            navBar.setOnCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        // The adapter receives the inverse of nativeNavBarEnabled as its last argument, and the
        // router gets it with a fresh empty list.
        tabAdapter = new b(getActivity(), getChildFragmentManager(), getWMContainerContext().getManifest(), !nativeNavBarEnabled);
        getWMContainerContext().getRouter().attachTabAdapter(new ArrayList<>(), tabAdapter);
        // view is the root returned by onCreateView, which is a ViewGroup in both branches that
        // get this far.
        addTabBar((ViewGroup) view);
        if (!TextUtils.isEmpty(startIndex)) {
            // The result is used as a tab position. Any value of 0 or less falls through to
            // changeTab(0): a start path matching tab 2 selects tab 2, while no match or a match
            // on tab 0 both select tab 0.
            int result = tabPageModel.isPathInTabs(startIndex);
            if (result > 0) {
                tabBarView.changeTab(result, true);
                return;
            }
        }
        tabBarView.changeTab(0, true);
    }

    public final void addTabBar(ViewGroup container) {
        if (tabPageModel == null || tabPageModel.tabs == null || tabPageModel.tabs.isEmpty()) {
            return;
        }

        tabBarView = new WMLTabbarView(getContext());
        tabBarView.setId(com.sc.lazada.R.id.rap_tabbar_id);
        tabBarView.setOnTabChangeListener(new WMLTabbarView.OnTabChangeListener() {
            @Override
            public void onChange(int position, WMLAppManifest.TabItemModel itemModel, boolean hasTarget) {
                if (getWMContainerContext() == null) {
                    return;
                }
                // An event-only tab consumes the click: no router call is made and selectedIndex
                // is left unchanged.
                if (handleTabEvent(itemModel)) {
                    return;
                }
                WMLRouter router = getWMContainerContext().getRouter();
                String target;
                // When startIndex and the tab's pageName agree after pageNameFilter, the target is
                // built from startIndex itself plus tabQuery, so that tab opens the start path as
                // given. Any other tab builds its target from its item model.
                if (itemModel.pageName != null && !TextUtils.isEmpty(startIndex) && TextUtils.equals(WMLAppManifest.pageNameFilter(startIndex), WMLAppManifest.pageNameFilter(itemModel.pageName))) {
                    target = a.e(startIndex, tabQuery);
                } else {
                    target = a.d(itemModel, tabQuery);
                }
                if (!router.switchTab(hasTarget, position, target)) {
                    router.openPage(target);
                    // When the router cannot switch, the target opens as a separate page. The bar
                    // selection is restored when a tab was selected before, so a tab chosen
                    // earlier stays highlighted.
                    if (selectedIndex != -1) {
                        tabBarView.setSelected(selectedIndex);
                    }
                } else {
                    // A successful switch records the position so that a later openPage fallback
                    // can restore this highlight.
                    selectedIndex = position;
                    tabBarView.setSelected(position);
                }
            }
        });
        // init runs after the listener is set, so later tab changes on the bar reach the listener
        // above.
        tabBarView.init(tabPageModel);
        // Height is a.h(49) + 1 because the container stacks a border row of height 1 above a bar
        // row of height a.h(49).
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, a.h(49) + 1);
        lp.gravity = Gravity.BOTTOM;
        tabBarContainer = new LinearLayout(getContext());
        tabBarContainer.setId(com.sc.lazada.R.id.rap_tabbar_container_id);
        tabBarContainer.setOrientation(LinearLayout.VERTICAL);

        borderView = new View(getContext());
        borderView.setBackgroundColor(a.B(tabPageModel.getBorderColor()));
        LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        tabBarContainer.addView(borderView, clp);

        LinearLayout.LayoutParams clp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, a.h(49));
        tabBarContainer.addView(tabBarView, clp1);

        // The top byte of the int a.B returns is treated as alpha. For example 0xFF336699 gives
        // 255, so the page gets a bottom margin equal to the bar height. 0x80FFFFFF gives 128, so
        // the page extends under the translucent bar.
        int alpha = (a.B(tabPageModel.getBackgroundColor()) >> 24) & 0xff;
        if (alpha == 255) {
            //调整page内容的高度为不被tabbar遮盖，不透明则内容向上偏移
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) pageContainer
                    .getLayoutParams();
            params.setMargins(0, 0, 0, a.h(49) + 1);
        }
        // Bottom gravity places the bar container over the lower edge of the page container inside
        // the same root.
        container.addView(tabBarContainer, lp);
    }

    /**
     * Returns true only when the tab has no pagePath, has a non-empty pageEvent and a runtime
     * instance exists. In that case the event is sent and the caller skips navigation. Any missing
     * piece returns false, and the tab is routed as a page.
     */
    public final boolean handleTabEvent(WMLAppManifest.TabItemModel itemModel) {
        if (itemModel != null && itemModel.itemModel != null && TextUtils.isEmpty(itemModel.itemModel.pagePath)) {
            if (!TextUtils.isEmpty(itemModel.itemModel.pageEvent)) {
                com.microsoft.clarity.xj0.a event = com.microsoft.clarity.xj0.a.a().d(itemModel.itemModel.pageEvent);
                if (getWMContainerContext() != null && getWMContainerContext().getRuntimeInstance() != null) {
                    getWMContainerContext().getRuntimeInstance().sendGlobalEvent(event);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void reload() {
        // The base reload runs first, then only visible children that are WMLBaseFragment reload.
        super.reload();
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                //容器场景下可见的才做reload
                if (!fragment.isHidden() && fragment instanceof WMLBaseFragment) {
                    ((WMLBaseFragment) fragment).reload();
                }
            }
        }
    }

    /**
     * 返回当前fragment
     */
    public Fragment getCurrentFragment() {
        // Returns null before onViewCreated has created the adapter, or when the adapter's i()
        // returns null.
        if (tabAdapter != null && tabAdapter.i() != null) {
            return tabAdapter.i();
        }
        return null;
    }

    @Override
    public void updatePageName(String name) {
        // Page name, page id and monitor data all go to the current child when it is a
        // WMLBaseFragment. Otherwise they fall back to this fragment's own base implementation.
        if (tabAdapter != null && tabAdapter.i() instanceof WMLBaseFragment) {
            ((WMLBaseFragment) tabAdapter.i()).updatePageName(name);
        } else {
            super.updatePageName(name);
        }
    }

    @Override
    public String getPageId() {
        if (tabAdapter != null && tabAdapter.i() instanceof WMLBaseFragment) {
            return ((WMLBaseFragment) tabAdapter.i()).getPageId();
        }
        return super.getPageId();
    }

    @Override
    public String getPageName() {
        if (tabAdapter != null && tabAdapter.i() instanceof WMLBaseFragment) {
            return ((WMLBaseFragment) tabAdapter.i()).getPageName();
        }
        return super.getPageName();
    }

    @Override
    public void addMonitorMeasure(Map<String, String> measure) {
        if (tabAdapter != null && tabAdapter.i() instanceof WMLBaseFragment) {
            ((WMLBaseFragment) tabAdapter.i()).addMonitorMeasure(measure);
        } else {
            super.addMonitorMeasure(measure);
        }
    }

    @Override
    public void addMonitorDimension(Map<String, String> dimension) {
        if (tabAdapter != null && tabAdapter.i() instanceof WMLBaseFragment) {
            ((WMLBaseFragment) tabAdapter.i()).addMonitorDimension(dimension);
        } else {
            super.addMonitorDimension(dimension);
        }
    }

    @Override
    public INavBarBridge getNavBar() {
        // With a native nav bar this returns this fragment's bar, which is null until onCreateView
        // runs. Otherwise it returns the current child's bar, or null.
        if (nativeNavBarEnabled) {
            return navBar;
        } else if (tabAdapter != null && tabAdapter.i() instanceof WMLBaseFragment) {
            return ((WMLBaseFragment) tabAdapter.i()).getNavBar();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed to every child that is not hidden, not just the one from
        // tabAdapter.i().
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                if (!fragment.isHidden()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    public WMLAppManifest.TabPageModel getTabPageModel() {
        return tabPageModel;
    }

    public WMLTabbarView getTabBarView() {
        return tabBarView;
    }

    @Override
    public void onStart() {
        // Start and resume reach the nav bar after super, while stop and destroy reach it before
        // super, so the bar's calls nest inside this fragment's lifecycle.
        super.onStart();
        if (navBar != null) {
            navBar.onStart();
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
    public void onPause() {
        super.onPause();
        if (navBar != null) {
            navBar.onPause();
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
                // Showing or hiding this fragment resumes or pauses its own nav bar, as if it went
                // through onResume/onPause.
                navBar.onResume();
            } else {
                navBar.onPause();
            }
        }
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                // Each child's isHidden is its own flag and is not changed by hiding this parent,
                // so the visible tab's child receives the new hidden state.
                if (!fragment.isHidden()) {
                    fragment.onHiddenChanged(hidden);
                }
            }
        }
    }

    @Override
    public boolean setBackgroundTextStyle(String textStyle) {
        //只代理一层child fragment
        if (tabAdapter != null && tabAdapter.i() != null) {
            Fragment fragment = tabAdapter.i();
            if (fragment instanceof WMLBaseFragment) {
                return ((WMLBaseFragment) fragment).setBackgroundTextStyle(textStyle);
            }
        }
        return false;
    }

    @Override
    public void setContentViewBg(String url, String background, String position) {
        //只代理一层child fragment
        if (tabAdapter != null && tabAdapter.i() != null) {
            Fragment fragment = tabAdapter.i();
            if (fragment instanceof WMLBaseFragment) {
                ((WMLBaseFragment) fragment).setContentViewBg(url, background, position);
            }
        }
    }

    @Override
    public void setContentViewTop(String top, String offset) {
        //只代理一层child fragment
        if (tabAdapter != null && tabAdapter.i() != null) {
            Fragment fragment = tabAdapter.i();
            if (fragment instanceof WMLBaseFragment) {
                ((WMLBaseFragment) fragment).setContentViewTop(top, offset);
            }
        }
    }

    @Override
    public boolean startPullDownRefresh() {
        //只代理一层child fragment
        if (tabAdapter != null && tabAdapter.i() != null) {
            Fragment fragment = tabAdapter.i();
            if (fragment instanceof WMLBaseFragment) {
                return ((WMLBaseFragment) fragment).startPullDownRefresh();
            }
        }
        return false;
    }

    @Override
    public boolean stopPullDownRefresh() {
        //只代理一层child fragment
        if (tabAdapter != null && tabAdapter.i() != null) {
            Fragment fragment = tabAdapter.i();
            if (fragment instanceof WMLBaseFragment) {
                return ((WMLBaseFragment) fragment).stopPullDownRefresh();
            }
        }
        return false;
    }

    @Override
    public boolean onBack() {
        //只代理一层child fragment的返回事件
        if (tabAdapter != null && tabAdapter.i() != null && tabAdapter.i() instanceof IBackSelfFragment) {
            // Only a child implementing IBackSelfFragment can handle back. false lets the caller
            // do its default back handling.
            return ((IBackSelfFragment) tabAdapter.i()).onBack();
        }
        return false;
    }

    public void showTabBar(TabBarAnimType animType) {
        if (tabBarContainer != null) {
            // NULL shows the bar at once at full opacity and applies the margin.
            if (animType == TabBarAnimType.NULL) {
                tabBarContainer.setAlpha(1);
                tabBarContainer.setVisibility(View.VISIBLE);
                applyBottomMargin();
            } else if (animType == TabBarAnimType.ALPHA) {
                // The fade starts from alpha 0 and runs to 1 over 500 ms. The margin is applied
                // only in onAnimationEnd, so the page keeps its full height during the fade.
                tabBarContainer.setAlpha(0);
                tabBarContainer.setVisibility(View.VISIBLE);
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(500);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float currentAlpha = (float) animation.getAnimatedValue();
                        tabBarContainer.setAlpha(currentAlpha);
                    }
                });
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        applyBottomMargin();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            } else if (animType == TabBarAnimType.TRANS) {

                // The slide starts one bar height below the final spot and ends at 0, so the bar
                // rises into view. A height of 0 before layout gives no visible movement.
                Animation anim = new TranslateAnimation(0, 0, tabBarContainer.getHeight(), 0);
                tabBarContainer.setAlpha(1);
                tabBarContainer.setVisibility(View.VISIBLE);
                anim.setDuration(500);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        applyBottomMargin();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.setFillAfter(false);
                tabBarContainer.startAnimation(anim);
            } else {
                // OTHER, or any other value, shows the bar at once without touching alpha, unlike
                // NULL.
                tabBarContainer.setVisibility(View.VISIBLE);
                applyBottomMargin();
            }
        }
    }

    /**
     * Uses the same opaque-background rule as addTabBar, but also calls setLayoutParams so the new
     * margin is laid out. A translucent background leaves the margin as it is, which is 0 after a
     * hide.
     */
    public final void applyBottomMargin() {
        int alpha = (a.B(tabPageModel.getBackgroundColor()) >> 24) & 0xff;
        if (alpha == 255) {
            ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) pageContainer.getLayoutParams();
            lps.setMargins(0, 0, 0, a.h(49) + 1);
            pageContainer.setLayoutParams(lps);
        }
    }

    /**
     * Removes the bottom margin unconditionally, so the page fills the space the hidden bar used.
     */
    public final void resetPageMargin() {
        ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) pageContainer
                .getLayoutParams();
        lps.setMargins(0, 0, 0, 0);
        pageContainer.setLayoutParams(lps);
    }

    /**
     * The color goes to borderView, the one-row border above the bar, and an empty string keeps
     * the current color. borderView is only set when addTabBar built the bar.
     */
    public void setTabBarBackground(String color) {
        if (!TextUtils.isEmpty(color)) {
            borderView.setBackgroundColor(a.B(color));
        }
    }

    public void hideTabBar(TabBarAnimType animType) {
        if (tabBarContainer != null) {
            if (animType == TabBarAnimType.NULL) {
                tabBarContainer.setAlpha(1);
                tabBarContainer.setVisibility(View.GONE);
                resetPageMargin();
            } else if (animType == TabBarAnimType.ALPHA) {
                // The fade runs from 1 to 0 while the bar stays VISIBLE; the listener sets it GONE
                // and clears the margin at the end.
                tabBarContainer.setAlpha(1);
                tabBarContainer.setVisibility(View.VISIBLE);
                ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
                animator.setDuration(500);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float currentAlpha = (float) animation.getAnimatedValue();
                        tabBarContainer.setAlpha(currentAlpha);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        tabBarContainer.setVisibility(View.GONE);
                        resetPageMargin();
                    }
                });
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
            } else if (animType == TabBarAnimType.TRANS) {
                // The slide moves the bar down by its own height. Because fillAfter is false the
                // transform is dropped at the end, and the listener then sets the bar GONE.
                Animation anim = new TranslateAnimation(0, 0, 0, tabBarContainer.getHeight());
                tabBarContainer.setAlpha(1);
                tabBarContainer.setVisibility(View.VISIBLE);
                anim.setDuration(500);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tabBarContainer.setVisibility(View.GONE);
                        resetPageMargin();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.setFillAfter(false);
                tabBarContainer.startAnimation(anim);
            } else {
                // OTHER, or any other value, hides the bar at once and clears the margin, without
                // changing alpha.
                tabBarContainer.setVisibility(View.GONE);
                resetPageMargin();
            }
        }
    }

    public void selectTab(int index) {
        // Negative indexes are ignored. Only the bar highlight and selectedIndex change; the
        // router is not asked to switch pages, and the upper bound is not checked here.
        if (index >= 0) {
            tabBarView.setSelected(index);
            selectedIndex = index;
        }
    }

    /**
     * Chooses how showTabBar and hideTabBar move the bar. OTHER goes to the final else branch in
     * both, which changes visibility at once without animating.
     */
    public enum TabBarAnimType {
        ALPHA,
        TRANS,
        NULL,//不做动画
        OTHER
    }
}
