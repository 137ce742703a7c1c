package com.microsoft.clarity.mj0;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.router.PageRouter;
import com.taobao.windmill.bundle.container.router.WMLBaseFragment;
import com.taobao.windmill.bundle.container.router.WMLPageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the tab bar: one page fragment a tab, made the first time its tab is shown, in the tab
 * fragment's page container; the tab shown is the current one.
 */
public class b {
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final WMLAppManifest manifest;
    private final boolean withNavBar;
    private final List<WMLBaseFragment> pages = new ArrayList<>();
    private WMLBaseFragment current;

    public b(FragmentActivity activity, FragmentManager fragmentManager, WMLAppManifest manifest, boolean withNavBar) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.manifest = manifest;
        this.withNavBar = withNavBar;
    }

    /** The page of the tab shown, or null. */
    public Fragment i() {
        return current;
    }

    public int getCount() {
        return manifest == null || manifest.tabPageModel == null ? 0 : manifest.tabPageModel.tabs.size();
    }

    /** Shows the tab's page for the url, made on first use; false when the url names no page of the app. */
    public boolean show(int position, String url) {
        while (pages.size() <= position) {
            pages.add(null);
        }
        WMLBaseFragment page = pages.get(position);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (page == null) {
            WMLPageModel pageModel = new WMLPageModel.PageModelBuilder(url).bindManifest(activity, manifest, true);
            if (pageModel == null) {
                return false;
            }
            pageModel.tabIndex = position;
            pageModel.isFirstPage = current == null;
            pageModel.isHomePage = true;
            page = PageRouter.newPageFragment(pageModel, withNavBar);
            if (page == null) {
                return false;
            }
            Bundle arguments = new Bundle();
            arguments.putSerializable("key_page_model", pageModel);
            page.setArguments(arguments);
            page.setActivity(activity);
            page.mTabIndex = position;
            pages.set(position, page);
            transaction.add(com.sc.lazada.R.id.wml_tab_page_container, page);
        }
        if (current != null && current != page) {
            transaction.hide(current);
        }
        transaction.show(page).commitNowAllowingStateLoss();
        current = page;
        return true;
    }

    /** A tab was inserted into the bar at the index: the pages after it move up one. */
    public void insert(int index) {
        if (index <= pages.size()) {
            pages.add(index, null);
        }
    }

    /** The tab at the index left the bar: its page goes. */
    public boolean remove(int index) {
        if (index < 0 || index >= getCount()) {
            return false;
        }
        if (index < pages.size()) {
            WMLBaseFragment page = pages.remove(index);
            if (page != null) {
                fragmentManager.beginTransaction().remove(page).commitNowAllowingStateLoss();
            }
        }
        return true;
    }
}
