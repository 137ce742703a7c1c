/*
 * Pager adapter that builds one ProgramFragment per TabModel. Page count and tab titles both come
 * from the same tabs array, so pages and tab labels stay aligned.
 */
package com.global.seller.center.business.cashback.view.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.global.seller.center.business.cashback.view.fragment.ProgramFragment;
import com.global.seller.center.business.cashback.view.model.TabModel;
import com.global.seller.center.globalui.tabs.PagerAdapter;

public class ProgramPagerAdapter extends FragmentStateAdapter implements PagerAdapter {

    /**
     * The activity is kept as the context used to resolve tab title strings.
     */
    public final Context context;
    @NonNull
    public final TabModel[] tabs;

    public ProgramPagerAdapter(@NonNull FragmentActivity fragmentActivity, @NonNull TabModel[] tabs) {
        super(fragmentActivity);
        this.tabs = tabs;
        context = fragmentActivity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position indexes tabs directly, so it must be in the range 0 to tabs.length - 1.
        return ProgramFragment.newInstance(tabs[position]);
    }

    @Override
    public int getItemCount() {
        return tabs.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titleRes is resolved as a string resource for the tab label.
        return context.getString(tabs[position].titleRes);
    }
}
