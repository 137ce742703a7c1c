/*
 * Backs a fragment pager with a caller-supplied list of AbsBaseFragment pages. getCount reports
 * the list size and getItem returns the fragment at a position; both treat a null list as having
 * no pages.
 */
package com.global.seller.center.middleware.ui.view.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.global.seller.center.middleware.ui.base.AbsBaseFragment;

import java.util.List;

/**
 * Common Fragment Adapter
 */
public class CommonFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference and public, so later changes to this list show through in getCount and
     * getItem.
     */
    public List<AbsBaseFragment> fragments;

    public CommonFragmentAdapter(FragmentManager fm, List<AbsBaseFragment> fragmentList) {
        super(fm);
        this.fragments = fragmentList;
    }

    @Override
    public int getCount() {
        return (fragments == null) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null) {
            return null;
        }
        // An out-of-range position returns null instead of throwing. For example, position 3 on a
        // three-item list gives null.
        return (position >= 0 && position < fragments.size()) ? fragments.get(position) : null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

}
