/*
 * Shows current and expired package discounts as two fragment pages in a ViewPager, with a tab
 * layout bound to the pager for the titles. initFragment must run before initView because the
 * adapter is built from the fragments list, and the two tab titles are given in the same order as
 * the fragments.
 */
package com.global.seller.center.home.nsmd;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.global.seller.center.middleware.ui.view.adapter.CommonFragmentAdapter;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PackageDiscountActivity extends AbsBaseActivity {

    private CommonTabLayout tabLayout;
    private ViewPager viewPager;

    private List<AbsBaseFragment> fragments;
    private CommonFragmentAdapter fragmentAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(HomeResources.Layout2.activity_reward_package_discount);
        initFragment();
        initView();
    }

    private void initFragment() {
        // The list is created only when missing; each call appends two more fragments, and
        // onCreate calls this once.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        PackageDiscountCurrentFragment currentFragment = new PackageDiscountCurrentFragment();

        PackageDiscountExpiredFragment expiredFragment = new PackageDiscountExpiredFragment();

        fragments.add(currentFragment);
        fragments.add(expiredFragment);
    }

    private void initView() {
        tabLayout = findViewById(HomeResources.Id.nsmd_reward_package_discount_tab);
        viewPager = findViewById(HomeResources.Id.nsmd_reward_package_discount_list_frame);
        fragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 2 is at least the page count, so both pages stay alive while the user
        // switches between them.
        viewPager.setOffscreenPageLimit(2);

        tabLayout.setViewPager(viewPager, new String[]{getString(HomeResources.StringRes2.nsmd_package_discount_current), getString(HomeResources.StringRes2.nsmd_package_discount_expired)});
    }
}
