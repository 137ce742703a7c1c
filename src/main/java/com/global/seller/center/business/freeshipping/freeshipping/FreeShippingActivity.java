/*
 * Hosts three tabbed pages (template, active and inactive promotions) in a ViewPager whose tabs
 * come from a CommonTabLayout. onCreate logs the page open, sets the layout, clears the window
 * background and makes the status bar translucent before initView builds the pages. initView fills
 * the fragment list and the title array in the same order, so index i of each names the same page,
 * and hands both to the tab layout and to the pager adapter.
 */
package com.global.seller.center.business.freeshipping.freeshipping;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.business.freeshipping.FreeShippingResources;
import com.global.seller.center.business.freeshipping.freeshipping.fragment.ActiveFragment;
import com.global.seller.center.business.freeshipping.freeshipping.fragment.InActiveFragment;
import com.global.seller.center.business.freeshipping.freeshipping.fragment.TemplateFragment;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;

import java.util.ArrayList;

public class FreeShippingActivity extends AbsBaseActivity {
    public static final String TAG = "FreeShippingActivity";
    public ViewPager viewPager;
    public CommonTabLayout tabLayout;

    /**
     * Sized for the three pages; titles is filled by index to match this list's order.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>(3);
    public String[] titles = new String[3];

    public final void initView() {
        viewPager = (ViewPager) findViewById(FreeShippingResources.IdRes2.vp_freeshipping);
        Fragment tempFragment = new TemplateFragment();
        Fragment activeFragment = new ActiveFragment();
        Fragment inActiveFragment = new InActiveFragment();
        // Clearing first keeps the list at three entries if initView runs again.
        fragments.clear();
        fragments.add(tempFragment);
        fragments.add(activeFragment);
        fragments.add(inActiveFragment);
        titles[0] = getString(FreeShippingResources.StringRes2.lazada_free_shipping_template);
        titles[1] = getString(FreeShippingResources.StringRes2.lazada_free_shipping_Active);
        titles[2] = getString(FreeShippingResources.StringRes2.lazada_free_shipping_Inactive);
        tabLayout = (CommonTabLayout) this.findViewById(FreeShippingResources.IdRes2.tab_category);
        tabLayout.setSmoothChangePage(true);
        tabLayout.setViewPager(viewPager, titles, this, fragments);
        // The first tab, the template page, is selected before the pager gets its adapter.
        tabLayout.setCurrentTab(0);
        FreeShippingPVAdatper adator = new FreeShippingPVAdatper(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adator);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.log(LZDLogBase.Module.HOME,TAG,"Open Free Shipping Page");
        setContentView(FreeShippingResources.LayoutRes2.lyt_freeshipping_main);
        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();
        // Must follow setContentView, since initView looks its views up in the inflated layout.
        initView();
    }

}
