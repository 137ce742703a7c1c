package com.taobao.windmill.bundle.container.router;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.settings.WMLAuthorizeSettingsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The page stack of a running mini app: each page is a fragment in the activity's content, the top one
 * shown. Popping the last page closes the app.
 */
public class PageRouter implements Router {
    private final FragmentActivity activity;
    private final WMLAppManifest manifest;
    private final AppInfoModel appInfo;
    private final List<WMLBaseFragment> stack = new ArrayList<>();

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
        if (WMLAuthorizeSettingsFragment.AUTHORIZE_SETTINGS_URL.equals(pageModel.getPageModel().url)) {
            return new WMLAuthorizeSettingsFragment();
        }
        return null;
    }

    private void push(WMLBaseFragment fragment, WMLPageModel pageModel) {
        Bundle arguments = new Bundle();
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

    /** The pages of this stack have no tab bar, so no url names a tab. */
    @Override
    public int switchTab(String url) {
        return -1;
    }
}
