/*
 * Gives ViewPager2 one ProductFragment per top-level tab and titles each page with its name and
 * count. When a page is created, its child tabs are searched for targetTabName. The first match
 * sets the child index handed to the fragment and clears targetTabName. As a result, only the
 * first created page that contains the target preselects it.
 */
package com.global.seller.center.products.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.global.seller.center.globalui.tabs.PagerAdapter;
import com.global.seller.center.products.data.beans.TabItem;
import com.global.seller.center.products.fragments.ProductFragment;

import java.util.List;

/**
 * Product PagerAdapter
 */
public class ProductPagerAdapter extends FragmentStateAdapter implements PagerAdapter {
    public final List<TabItem> tabs;
    public final Context context;
    /**
     * Set to null after its first match, so later createFragment calls skip the search.
     */
    public String targetTabName;

    public ProductPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<TabItem> tabs, String targetTabName) {
        super(fragmentActivity);
        this.context = fragmentActivity;
        this.tabs = tabs;
        this.targetTabName = targetTabName;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        TabItem parent = tabs.get(position);
        int targetIndex = -1;
        if (!TextUtils.isEmpty(targetTabName)) {
            if (parent.childTabs != null && !parent.childTabs.isEmpty()) {
                for (int i = 0; i < parent.childTabs.size(); i++) {
                    TabItem child = parent.childTabs.get(i);
                    if (targetTabName.equals(child.tabName)) {
                        // The target tab is only selected once
                        targetTabName = null;
                        targetIndex = i;
                        break;
                    }
                }
            }
        }

        // A found child index wins. With no match, the index is 0 unless hasParentData() is true,
        // in which case -1 is passed. For example, target "B" among children [A, B] gives 1, while
        // no target and no parent data gives 0.
        return ProductFragment.newInstance(parent, targetIndex == -1 && !parent.hasParentData() ? 0 : targetIndex);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is recomputed from the tab on each call, so it reflects the tab's current
        // count.
        return tabs.get(position).getNameWithCount(context);
    }

    public List<TabItem> getTabs() {
        return tabs;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
