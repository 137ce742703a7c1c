package com.microsoft.clarity.gf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** Pager helpers. */
public class g {
    /**
     * The fragment a FragmentStateAdapter shows at the position, or null while it is not created:
     * the adapter tags each page fragment "f" + its item id.
     */
    public static Fragment d(ViewPager2 pager, FragmentManager manager, int position) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return null;
        }
        return manager.findFragmentByTag("f" + adapter.getItemId(position));
    }

    public static Fragment c(ViewPager2 pager, FragmentManager manager, int position) {
        return d(pager, manager, position);
    }

    /**
     * The fragment a FragmentPagerAdapter shows at the position, or null while it is not created:
     * the adapter tags each page fragment "android:switcher:" + the pager's id + ":" + its item id.
     */
    public static Fragment c(androidx.viewpager.widget.ViewPager pager, FragmentManager manager, int position) {
        androidx.viewpager.widget.PagerAdapter adapter = pager.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return null;
        }
        long itemId = adapter instanceof androidx.fragment.app.FragmentPagerAdapter
                ? ((androidx.fragment.app.FragmentPagerAdapter) adapter).getItemId(position) : position;
        return manager.findFragmentByTag("android:switcher:" + pager.getId() + ":" + itemId);
    }
}
