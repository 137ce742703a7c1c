/*
 * Shows two tabs, transactions and invoices, over a view pager. onCreate binds the layout and
 * toolbar, then initView builds the titles, registers this activity as the tab listener, and gives
 * the tab layout the pager, titles and fragments. Picking a tab sets the toolbar title to the
 * title at that position, so the titles and fragments must stay in matching order.
 */
package com.global.seller.center.business.ads.view.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.global.seller.center.business.ads.databinding.AdsActivityTransactionBinding;
import com.global.seller.center.business.ads.view.fragment.AdsInvoicesFragment;
import com.global.seller.center.business.ads.view.fragment.AdsTransactionFragment;
import com.global.seller.center.middleware.ui.base.ViewBindingCompatActivity;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.sc.lazada.R;

import java.util.ArrayList;

/**
 * The type Ads transation activity.
 */
public class AdsTransactionActivity extends ViewBindingCompatActivity<AdsActivityTransactionBinding>
        implements CommonTabLayout.OnTabSelectListener {
    /**
     * The Fragments.
     */
    public ArrayList<Fragment>   fragments = new ArrayList<Fragment>();
    /**
     * The Selected tab.
     */
    public int           selectedTab    = 1;
    /**
     * The Titles.
     */
    public String[]      titles;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColorCompat(Color.TRANSPARENT);
        setLightStatusBars(true);
        bindContentView(AdsActivityTransactionBinding.inflate(getLayoutInflater()));
        setSupportActionBar(binding.toolbar);
        initView();
    }

    public final void initView() {
        // Index 0 is transactions and index 1 is invoices, the same order the fragments are added
        // below.
        titles = new String[]{getString(R.string.ads_search_ads_transaction_tab), getString(R.string.ads_search_ads_incoices_tab)};
        binding.tabLayout.setTitles(titles);
        binding.tabLayout.setOnTabSelectListener(this);
        fragments.add(AdsTransactionFragment.newInstance());
        fragments.add(AdsInvoicesFragment.newInstance());
        // Binds the tabs to the pager; the fragments list must already hold one fragment per
        // title.
        binding.tabLayout.setViewPager(binding.viewPager, titles, this, fragments);
    }

    @Override
    public void onTabSelect(int position) {
        // position indexes titles directly, so it must stay within the two tabs.
        binding.toolbar.setTitle(titles[position]);
    }

    /**
     * Reselecting the current tab does nothing.
     */
    @Override
    public void onTabReselect(int position) {
    }
}
