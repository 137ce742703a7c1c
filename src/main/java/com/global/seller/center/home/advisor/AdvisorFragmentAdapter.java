/*
 * Serves pager pages and tab titles out of one list of advisor fragments, read afresh on every
 * call. A null list counts as zero pages. A position outside the list yields a null page, or the
 * default title from the superclass. Titles otherwise come from each page's own getTitle.
 */
package com.global.seller.center.home.advisor;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class AdvisorFragmentAdapter extends FragmentPagerAdapter {

    public List<AbsAdvisorFragment> fragments;
    /**
     * Keeps the caller's list itself, not a copy.
     */
    public AdvisorFragmentAdapter(FragmentManager fm, List<AbsAdvisorFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ?  0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null ) {
            return null;
        }
        if (position >= 0 && position< fragments.size()) {
            return fragments.get(position);
        }
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        if (fragments != null && position >= 0 && position < fragments.size()) {
            return fragments.get(position).getTitle();
        }

        return super.getPageTitle(position);
    }

}
