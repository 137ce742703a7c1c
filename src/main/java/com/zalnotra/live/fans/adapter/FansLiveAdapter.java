/*
 * Supplies a pager with effectively unlimited pages, each a new empty FansLiveFragment built on
 * demand, with fragment state managed by FragmentStatePagerAdapter.
 */
package com.zalnotra.live.fans.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalnotra.live.fans.fragment.FansLiveFragment;

public class FansLiveAdapter extends FragmentStatePagerAdapter {
    public FansLiveAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override public int getCount() {
      return Integer.MAX_VALUE;
    }

    @Override public Fragment getItem(int position) {
        return FansLiveFragment.createEmptyFragment();
    }
  }
