/*
 * Hosts a two-tab statement screen, with one tab for not-paid and one for paid statements.
 * onCreate sets the status bar color and the layout before initView, which needs the inflated
 * tabLayout and viewPager. The pager adapter creates a fresh fragment for each page with a "tab"
 * argument, and the tab strip takes its tabs and titles from that adapter.
 */
package com.global.seller.center.business.wallet.finance;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.business.wallet.R;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.vl.a;

public class OblarenNewFinanceActivity extends AbsBaseActivity
{

    private TabLayout mTabLayout;

    private ViewPager mViewPager;

    private void initView()
    {
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager())
        {
            @Override
            public Fragment getItem(int position)
            {
                Fragment fragment = new OblarenNewFinanceFragment();
                Bundle bundle = new Bundle();
                // Position 0 gets "notPaid" and every other position gets "paid"; with a count of
                // 2 that means page 1 is the paid tab.
                if (position == 0)
                {
                    bundle.putString("tab", "notPaid");
                }
                else
                {
                    bundle.putString("tab", "paid");
                }
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount()
            {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position)
            {
                return getResources().getString(position == 0 ? R.string.oblaren_wallet_not_paid : R.string.oblaren_wallet_paid);
            }
        });
        // Called after setAdapter so the tab layout can build its two tabs from getCount and
        // getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_oblaren_finance);
        initView();
    }

    @Override
    public void setStatusBarTranslucent() {
        a.a(this, getResources().getColor(R.color.color_eef0f4));
    }
}
