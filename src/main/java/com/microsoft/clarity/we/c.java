package com.microsoft.clarity.we;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * Joins a TabLayout to a plain list: one tab an item, configured by the strategy, the given one
 * selected.
 */
public class c<T> {
    public final TabLayout tabLayout;
    public final List<T> items;
    public final int selectedIndex;
    public final TabLayoutMediator.TabConfigurationStrategy strategy;
    public boolean attached;

    public c(@NonNull TabLayout tabLayout, @NonNull List<T> items, int selectedIndex, @NonNull TabLayoutMediator.TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.strategy = strategy;
    }

    /** Makes the tabs. */
    public void a() {
        tabLayout.removeAllTabs();
        for (int i = 0; i < items.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab, i == selectedIndex);
        }
        attached = true;
    }

    /** Removes the tabs. */
    public void b() {
        if (attached) {
            tabLayout.removeAllTabs();
            attached = false;
        }
    }
}
