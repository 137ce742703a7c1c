/*
 * Pages product-advisor tabs in a ViewPager2, creating one AdvisorFragment per TabModel. Page ids
 * come from the hash code of each tab's key, which lets FragmentStateAdapter keep or drop
 * fragments when setTabs swaps the list. Titles show only the tab name when the host activity is a
 * SearchHost, and otherwise add the tab's number in parentheses.
 */
package com.sc.lazada.addproduct.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.global.seller.center.globalui.tabs.PagerAdapter;
import com.sc.lazada.addproduct.advisor.SearchHost;
import com.sc.lazada.addproduct.advisor.fragment.AdvisorFragment;
import com.sc.lazada.addproduct.data.model.TabModel;

import java.util.List;
import java.util.Locale;

public class ProductAdvisorPagerAdapter extends FragmentStateAdapter implements PagerAdapter {
    public final Context context;
    public final boolean searchable;
    public List<TabModel> tabs;

    public ProductAdvisorPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<TabModel> tabs) {
        super(fragmentActivity);
        this.context = fragmentActivity;
        this.tabs = tabs;
        // Checked once at construction; it fixes the title format for this adapter's lifetime.
        this.searchable = fragmentActivity instanceof SearchHost;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setTabs(List<TabModel> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    /**
     * Must agree with getItemId so FragmentStateAdapter can tell which kept fragments still belong
     * to a tab. Two keys with equal hash codes share an id.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (TabModel tab : tabs) {
            if (itemId == tab.key.hashCode()) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return AdvisorFragment.newInstance(tabs.get(position));
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public long getItemId(int position) {
        return tabs.get(position).key.hashCode();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        TabModel tabModel = tabs.get(position);
        if (searchable) {
            return context.getString(tabModel.getTabNameResId());
        } else {
            // Formats with the default locale, so a number of 12 gives "<name> (12)" with locale
            // digits.
            return String.format(Locale.getDefault(), "%s (%d)", context.getString(tabModel.getTabNameResId()), tabModel.number);
        }
    }

    public List<TabModel> getTabs() {
        return tabs;
    }
}
