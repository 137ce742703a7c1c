/*
 * Feeds ViewPager2 with one NotificationListFragment page per NotificationTab and configures the
 * matching TabLayout tab. Every method indexes the same tabs list, which is held by reference, so
 * the position of a page, its tab and its model always agree. The badge offsets are converted from
 * dp once, in the constructor, using the fragment's context.
 */
package com.zalnotra.msg.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.global.seller.center.globalui.badge.KWBadgeDrawable;
import com.global.seller.center.globalui.tabs.OblarenTabLayout;
import com.global.seller.center.globalui.widget.CustomTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalnotra.msg.ui.data.model.NotificationTab;
import com.zalnotra.msg.ui.fragment.NotificationListFragment;
import com.microsoft.clarity.gf.DimensionUtil;
import com.microsoft.clarity.nl.b;

import java.util.List;

public class NotificationFragmentAdapter extends FragmentStateAdapter implements OblarenTabLayout.OnTabConfigurationListener {

    /**
     * These hold 5 dp and 6 dp converted to pixels, and both are reused for every tab badge.
     */
    public final int badgeMarginX;
    public final int badgeMarginY;
    public final List<NotificationTab> tabs;

    public NotificationFragmentAdapter(@NonNull Fragment fragment, List<NotificationTab> tabs) {
        super(fragment);
        this.tabs = tabs;
        badgeMarginX = DimensionUtil.dpToPx(fragment.getContext(), 5);
        badgeMarginY = DimensionUtil.dpToPx(fragment.getContext(), 6);
    }

    @Override
    public void onConfigureTab(RecyclerView.Adapter<?> adapter, @NonNull TabLayout.Tab tab, int position, @Nullable Object params) {
        NotificationTab item = tabs.get(position);
        tab.setText(item.labelName);
        // Tagging the tab with its model lets code that holds only the TabLayout.Tab recover the
        // NotificationTab.
        tab.setTag(item);

        // The tab must already have a custom view, because findViewById is called on it with no
        // null check.
        View customView = tab.getCustomView();
        AppCompatImageView imageView = customView.findViewById(android.R.id.icon1);
        if (imageView != null) {
            // An empty icon hides the image, so a reused tab view does not keep a previous tab's
            // icon.
            if (TextUtils.isEmpty(item.labelIcon)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                b.e(imageView,item.labelIcon);
            }
        }

        if (customView instanceof CustomTabLayout) {
            CustomTabLayout customTabLayout = (CustomTabLayout) customView;
            // The badge is only created and positioned here when unreadNumber is above zero; zero
            // or a negative count removes it.
            if (item.unreadNumber > 0) {
                KWBadgeDrawable orCreateBadge = customTabLayout.getOrCreateBadge();
                orCreateBadge.setHorizontalOffset(badgeMarginX);
                orCreateBadge.setVerticalOffset(badgeMarginY);
            } else {
                customTabLayout.removeBadge();
            }
        }
    }

    public NotificationTab getTab(int position) {
        return tabs.get(position);
    }

    @Override
    public int getItemCount() {
        // A null tab list yields zero pages.
        return tabs == null ? 0 : tabs.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each page gets its own fragment built from its tab model.
        return NotificationListFragment.newInstance(tabs.get(position));
    }
}
