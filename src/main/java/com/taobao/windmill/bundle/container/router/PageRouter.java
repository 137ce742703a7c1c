package com.taobao.windmill.bundle.container.router;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.router.fragment.WMH5Fragment;
import com.taobao.windmill.bundle.container.router.fragment.WMH5PageFragment;
import com.taobao.windmill.bundle.container.router.fragment.WMLErrorFragment;
import com.taobao.windmill.bundle.container.router.fragment.WMLFragment;
import com.taobao.windmill.bundle.container.router.fragment.WMLPageFragment;
import com.taobao.windmill.bundle.container.router.fragment.WMLTabFragment;
import com.taobao.windmill.service.IWMLAppLoadService;
import com.taobao.windmill.bundle.settings.WMLAuthorizeSettingsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The page stack of a running mini app: each page is a fragment in the activity's content, the top one
 * shown. Popping the last page closes the app.
 */
public class PageRouter implements WMLRouter {
    private final FragmentActivity activity;
    private final WMLAppManifest manifest;
    private final AppInfoModel appInfo;
    private final List<WMLBaseFragment> stack = new ArrayList<>();
    private com.microsoft.clarity.mj0.b tabAdapter;

    public PageRouter(FragmentActivity activity, WMLAppManifest manifest, AppInfoModel appInfo) {
        this.activity = activity;
        this.manifest = manifest;
        this.appInfo = appInfo;
    }

    @Override
    public Fragment getCurrentFragment() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    @Override
    public void openPage(String url) {
        openPageInApp(url);
    }

    @Override
    public void openPageInApp(String url) {
        WMLAppManifest.PageModel page = manifest == null ? null : manifest.findPageByPageName(new WMLPageModel.PageModelBuilder(url).pageModel.getPageName());
        openPageInApp(url, page != null ? page.type : url.startsWith("native://") ? WMLAppManifest.PageType.NATIVE : WMLAppManifest.PageType.H5);
    }

    @Override
    public void openPageInApp(String url, WMLAppManifest.PageType type) {
        WMLPageModel.PageModelBuilder builder = new WMLPageModel.PageModelBuilder(url);
        WMLPageModel pageModel = builder.bindManifest(activity, manifest, false);
        if (pageModel == null) {
            pageModel = builder.build2();
            pageModel.getPageModel().type = type;
        }
        WMLBaseFragment fragment = createFragment(pageModel);
        if (fragment != null) {
            push(fragment, pageModel);
        }
    }

    private WMLBaseFragment createFragment(WMLPageModel pageModel) {
        return newPageFragment(pageModel, true);
    }

    /** The fragment that shows a page of its type; with its own navigation bar, or bare inside the tab bar. */
    public static WMLBaseFragment newPageFragment(WMLPageModel pageModel, boolean withNavBar) {
        WMLAppManifest.PageModel page = pageModel.getPageModel();
        if (WMLAuthorizeSettingsFragment.AUTHORIZE_SETTINGS_URL.equals(page.url)) {
            return new WMLAuthorizeSettingsFragment();
        }
        if (page.type == WMLAppManifest.PageType.H5) {
            return withNavBar ? new WMH5PageFragment() : new WMH5Fragment();
        }
        if (page.type == WMLAppManifest.PageType.WEB || page.type == WMLAppManifest.PageType.WEEX) {
            return withNavBar ? new WMLPageFragment() : new WMLFragment();
        }
        return null;
    }

    /**
     * Opens the app's first page: the tab bar when the app has one and the start path is empty or one
     * of its tabs, else the page of the start path (the manifest's first page when none is given).
     */
    public void installFragment(String startPath, String query) {
        WMLAppManifest.TabPageModel tabPage = manifest == null ? null : manifest.tabPageModel;
        if (tabPage != null && !tabPage.tabs.isEmpty() && (TextUtils.isEmpty(startPath) || tabPage.isPathInTabs(startPath) >= 0)) {
            WMLTabFragment fragment = new WMLTabFragment();
            String first = TextUtils.isEmpty(startPath) ? tabPage.tabs.get(0).pageName : startPath;
            WMLPageModel pageModel = new WMLPageModel.PageModelBuilder(first == null ? "" : first).build2();
            pageModel.getPageModel().window = tabPage.window;
            pageModel.isFirstPage = true;
            pageModel.isHomePage = true;
            Bundle arguments = new Bundle();
            arguments.putSerializable("key_page_tab_model", tabPage);
            arguments.putString("key_page_tab_start_index", startPath);
            arguments.putSerializable("key_page_window_model", manifest.defaultWindow);
            arguments.putString("key_page_tab_query", query);
            push(fragment, pageModel, arguments);
            return;
        }
        String path = startPath;
        if (TextUtils.isEmpty(path) && manifest != null && !manifest.pageList.isEmpty()) {
            path = manifest.pageList.keySet().iterator().next();
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String url = com.microsoft.clarity.qj0.a.e(path, query);
        WMLPageModel.PageModelBuilder builder = new WMLPageModel.PageModelBuilder(url);
        WMLPageModel pageModel = builder.bindManifest(activity, manifest, false);
        if (pageModel == null) {
            pageModel = builder.build2();
            pageModel.getPageModel().type = WMLAppManifest.PageType.H5;
        }
        pageModel.isFirstPage = true;
        pageModel.isHomePage = true;
        WMLBaseFragment fragment = newPageFragment(pageModel, true);
        if (fragment != null) {
            push(fragment, pageModel);
        }
    }

    /** Shows the app's error page (with its button) on top of the stack. */
    public void openErrorPage(IWMLAppLoadService.ErrorInfo errorInfo) {
        Bundle arguments = new Bundle();
        arguments.putString(WMLErrorFragment.errorTitleKey, errorInfo.title);
        arguments.putString(WMLErrorFragment.errorDescKey, errorInfo.subTitle);
        arguments.putString(WMLErrorFragment.errorCodeKey, errorInfo.errorCode);
        arguments.putString(WMLErrorFragment.errorMsgKey, errorInfo.errorMsg);
        arguments.putString(WMLErrorFragment.errorLogoKey, errorInfo.logo);
        arguments.putString(WMLErrorFragment.buttonTextKey, errorInfo.buttonText);
        arguments.putString(WMLErrorFragment.buttonNavUrlKey, TextUtils.isEmpty(errorInfo.buttonNavUrl) ? errorInfo.buttonUrl : errorInfo.buttonNavUrl);
        WMLPageModel pageModel = new WMLPageModel.PageModelBuilder("wml_error").build2();
        push(new WMLErrorFragment(), pageModel, arguments);
    }

    /** Closes every page, so the app can be installed again. */
    public void reset() {
        while (!stack.isEmpty()) {
            remove(stack.size() - 1);
        }
        tabAdapter = null;
    }

    public int getBackStackCount() {
        return stack.size();
    }

    private WMLTabFragment tabFragment() {
        for (WMLBaseFragment fragment : stack) {
            if (fragment instanceof WMLTabFragment) {
                return (WMLTabFragment) fragment;
            }
        }
        return null;
    }

    @Override
    public boolean hasTabBar() {
        WMLTabFragment tabFragment = tabFragment();
        return tabFragment != null && tabFragment.getTabBarView() != null;
    }


    @Override
    public int getTabCount() {
        return tabAdapter == null ? 0 : tabAdapter.getCount();
    }

    @Override
    public void addTabAt(int index) {
        if (tabAdapter != null) {
            tabAdapter.insert(index);
        }
    }

    @Override
    public boolean removeTab(int index) {
        return tabAdapter != null && tabAdapter.remove(index);
    }

    @Override
    public boolean switchTab(boolean touched, int position, String url) {
        return tabAdapter != null && tabAdapter.show(position, url);
    }

    @Override
    public void attachTabAdapter(List<Fragment> tabStack, com.microsoft.clarity.mj0.b tabAdapter) {
        this.tabAdapter = tabAdapter;
    }

    /** The page on top gives way to its web copy. */
    @Override
    public void downgrade(String url, boolean isHomePage) {
        WMLBaseFragment current = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (current == null || current.getPageModel() == null || TextUtils.isEmpty(current.getPageModel().getDowngradeUrl())) {
            return;
        }
        WMLPageModel pageModel = new WMLPageModel.PageModelBuilder(current.getPageModel().getDowngradeUrl()).build2();
        pageModel.getPageModel().type = WMLAppManifest.PageType.H5;
        pageModel.isHomePage = isHomePage;
        pageModel.isDowngrade = true;
        remove(stack.size() - 1);
        WMLBaseFragment fragment = newPageFragment(pageModel, true);
        if (fragment != null) {
            push(fragment, pageModel);
        }
    }

    private void push(WMLBaseFragment fragment, WMLPageModel pageModel) {
        push(fragment, pageModel, new Bundle());
    }

    private void push(WMLBaseFragment fragment, WMLPageModel pageModel, Bundle arguments) {
        arguments.putSerializable("key_page_model", pageModel);
        fragment.setArguments(arguments);
        fragment.setActivity(activity);
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Fragment current = getCurrentFragment();
        if (current != null) {
            transaction.hide(current);
        }
        transaction.add(android.R.id.content, fragment).commitNowAllowingStateLoss();
        stack.add(fragment);
    }

    @Override
    public void pushSecondFloor(String url) {
        openPage(url);
    }

    @Override
    public void popSecondFloor() {
        pop();
    }

    @Override
    public void redirectTo(String url) {
        if (!stack.isEmpty()) {
            remove(stack.size() - 1);
        }
        openPage(url);
    }

    /** The top page goes; with no page left the app closes. */
    @Override
    public void pop() {
        if (stack.size() <= 1) {
            activity.finish();
            return;
        }
        remove(stack.size() - 1);
    }

    private void remove(int index) {
        WMLBaseFragment fragment = stack.remove(index);
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction().remove(fragment);
        Fragment current = getCurrentFragment();
        if (current != null) {
            transaction.show(current);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /** Pops until the page at the index is on top. */
    @Override
    public void popTo(AnimType animType, int index) {
        while (stack.size() > Math.max(index + 1, 1)) {
            remove(stack.size() - 1);
        }
    }

    @Override
    public void popToHome() {
        popTo(AnimType.POP, 0);
    }

    @Override
    public void reload() {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).reload();
        }
    }

    @Override
    public BackStack getBackStack() {
        BackStack backStack = new BackStack();
        for (WMLBaseFragment fragment : stack) {
            if (fragment.getPageModel() != null) {
                backStack.pages.add(fragment.getPageModel());
            }
        }
        return backStack;
    }

    @Override
    public int getStackSize() {
        return stack.size();
    }

    /** Shows the tab of the url, popping the pages above the tab bar; -1 when no tab is the url's page. */
    @Override
    public int switchTab(String url) {
        WMLTabFragment tabFragment = tabFragment();
        int index = tabFragment == null || tabFragment.getTabBarView() == null ? -1 : tabFragment.getTabPageModel().isPathInTabs(url);
        if (index >= 0) {
            popTo(AnimType.POP, stack.indexOf(tabFragment));
            tabFragment.getTabBarView().changeTab(index, true);
        }
        return index;
    }
}
