/*
 * Feeds a fixed list of campaign content fragments to a ViewPager, where each page's tab title
 * comes from the fragment's own getTitle.
 */
package com.global.seller.center.home.campaign.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.global.seller.center.home.campaign.AbsCampaignContentFragment;

import java.util.List;

public class CampaignContentFragmentAdapter extends FragmentPagerAdapter {

    public List<AbsCampaignContentFragment> fragments;

    public CampaignContentFragmentAdapter(FragmentManager fm, List<AbsCampaignContentFragment> fragments) {
        super(fm);
        // Keeps the caller's list reference, so changes made to that list later are seen by
        // getCount and getItem.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A null list or an out-of-range position yields null instead of throwing.
        if (fragments == null) {
            return null;
        }
        if (position < 0 || position >= fragments.size()) {
            return null;
        }

        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (fragments == null || position < 0 || position >= fragments.size()) {
            return super.getPageTitle(position);
        }

        // VoucherDetailListFragment returns an empty title while it is not attached.
        return fragments.get(position).getTitle();
    }
}
