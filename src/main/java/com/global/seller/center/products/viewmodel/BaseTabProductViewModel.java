/*
 * Holds a fixed two-level tab tree for product status and merges server tab counts into it by tab
 * name. The constructor builds three top tabs, online, in progress and offline, each with three
 * child tabs. computeTabCountChanges then overwrites their counts in place and reports what
 * changed, grouped by top tab. A separate name-keyed map, created on the first put, stores tab
 * items for lookup and removal.
 */
package com.global.seller.center.products.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.products.ProductResources.DrawableRes;
import com.global.seller.center.products.ProductResources.StringRes;
import com.global.seller.center.products.data.beans.TabItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseTabProductViewModel extends BaseProductViewModel{
    /**
     * Created once; the list itself is never replaced, and only the count fields of its items
     * change.
     */
    public final List<TabItem> tabs;
    /**
     * Stays null until putTabItem first runs.
     */
    public ArrayMap<String, TabItem> tabItemsByName;

    public BaseTabProductViewModel(@NonNull Application application) {
        super(application);
        // The create*Tab methods can be overridden and run from this constructor, so a subclass
        // override executes before the subclass's own fields are initialized.
        tabs = createDefaultTabs();
    }

    public abstract void refresh();

    public List<TabItem> getTabItems() {
        return tabs;
    }

    /**
     * The order is fixed: index 0 is online, 1 is in progress and 2 is offline.
     */
    public final List<TabItem> createDefaultTabs() {
        List<TabItem> list = new ArrayList<>(3);
        TabItem online = createOnlineTab();
        list.add(online);
        TabItem inProgress = createInProgressTab();
        list.add(inProgress);
        TabItem offline = createOfflineTab();
        list.add(offline);
        return list;
    }

    @NonNull
    public TabItem createOnlineTab() {
        // Tab names such as "online" and "inSelling" are the keys matched against server tab names
        // when counts are merged.
        TabItem online = new TabItem("online", StringRes.products_tab_name_online);
        TabItem inSell = new TabItem("inSelling", DrawableRes.products_ic_tab_on_sale, StringRes.products_tab_name_on_sale);
        online.addChildTab(inSell);
        TabItem nostk = new TabItem("noStock", DrawableRes.products_ic_tab_error, StringRes.products_tab_name_no_stock);
        online.addChildTab(nostk);
        TabItem price = new TabItem("uncompetitivePrice", DrawableRes.products_ic_tab_uncompetitive_price, StringRes.products_tab_name_uncompetitive_price);
        online.addChildTab(price);
        return online;
    }

    @NonNull
    public TabItem createInProgressTab() {
        TabItem inProgress = new TabItem("inProcess", StringRes.products_tab_name_in_progress);
        TabItem rejected = new TabItem("rejected", DrawableRes.products_ic_tab_error, StringRes.products_tab_name_rejected);
        inProgress.addChildTab(rejected);
        TabItem underReview = new TabItem("underReview", DrawableRes.products_ic_tab_under_review, StringRes.products_tab_name_under_review);
        inProgress.addChildTab(underReview);
        TabItem draft = new TabItem("drafting", DrawableRes.products_ic_tab_drafting, StringRes.products_tab_name_drafting);
        inProgress.addChildTab(draft);

        return inProgress;
    }

    @NonNull
    public TabItem createOfflineTab() {
        TabItem offline = new TabItem("offline", StringRes.products_tab_name_offline);
        TabItem inactive = new TabItem("inactive", DrawableRes.products_ic_tab_inactive, StringRes.products_tab_name_inactive);
        offline.addChildTab(inactive);
        TabItem restricted = new TabItem("restricted", DrawableRes.products_ic_tab_restricted, StringRes.products_tab_name_restricted);
        offline.addChildTab(restricted);
        TabItem deleted = new TabItem("deleted", DrawableRes.products_ic_tab_deleted, StringRes.products_tab_name_deleted);
        offline.addChildTab(deleted);
        return offline;
    }

    /**
     * 计算tab数量变化
     */
    @NonNull //<tabName, Map<tabName,newCount>>
    public Map<String, Map<String, Integer>> computeTabCountChanges(List<TabItem> serverTabs) {
        // Returns a map from top tab name to a map of tab name to new count, which lists the top
        // tab and its children together; the local tree is updated as a side effect.
        List<TabItem> tabs = this.tabs;//original
        Map<String, Map<String, Integer>> tabChanges = new ArrayMap<>();//compute result
        // With nothing to compare, no counts are touched and the empty map is returned.
        if (serverTabs == null || serverTabs.isEmpty() || tabs == null || tabs.isEmpty()) {
            return tabChanges;
        }
        //new
        Map<String, Integer> mapNew = new ArrayMap<>();
        // Flatten the server tree one level deep into name-to-count entries; a name seen twice
        // keeps its last count.
        for (TabItem item : serverTabs) {
            mapNew.put(item.tabName, item.count);
            if (item.childTabs != null && !item.childTabs.isEmpty()) {
                for (TabItem item1 : item.childTabs) {
                    mapNew.put(item1.tabName, item1.count);
                }
            }
        }
        for (TabItem itemOriginal : tabs) {
            Integer newValue = mapNew.get(itemOriginal.tabName);
            Map<String, Integer> childChanges = new ArrayMap<>();
            // A name absent from the server leaves the local count as it is.
            if (newValue != null && itemOriginal.count != newValue) {
                itemOriginal.count = newValue;
                childChanges.put(itemOriginal.tabName, newValue);
            }
            if (itemOriginal.childTabs != null && itemOriginal.childTabs.size() > 0) {
                for (TabItem subOriginal : itemOriginal.childTabs) {
                    Integer subNewValue = mapNew.get(subOriginal.tabName);
                    if (subNewValue != null && subOriginal.count != subNewValue) {
                        subOriginal.count = subNewValue;
                        childChanges.put(subOriginal.tabName, subNewValue);
                    }
                }
            }
            // Top tabs with no changes are left out. For example, online going from 10 to 12 and
            // noStock from 3 to 4, with inSelling unchanged, gives {online: {online: 12, noStock:
            // 4}}.
            if (childChanges.size() > 0) {
                tabChanges.put(itemOriginal.tabName, childChanges);
            }
        }
        return tabChanges;
    }

    /**
     * A second item with the same name replaces the first.
     */
    public void putTabItem(TabItem tabItem) {
        if (tabItemsByName == null) {
            tabItemsByName = new ArrayMap<>();
        }
        tabItemsByName.put(tabItem.tabName, tabItem);
    }

    /**
     * Returns null when the map was never created or has no entry for that name.
     */
    public TabItem removeTabItem(TabItem tabItem) {
        if (tabItemsByName == null) {
            return null;
        }
        return tabItemsByName.remove(tabItem.tabName);
    }
}
