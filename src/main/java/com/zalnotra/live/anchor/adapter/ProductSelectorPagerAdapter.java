package com.zalnotra.live.anchor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalnotra.live.anchor.fragment.ProductSelectorPageFragment;
import com.zalnotra.live.anchor.model.ProductCategoryItem;

import java.util.List;

/**
 * One product page a shop category, titled with the category's name.
 */
public class ProductSelectorPagerAdapter extends FragmentStatePagerAdapter {
    public final List<ProductCategoryItem> categories;

    public ProductSelectorPagerAdapter(FragmentManager fm, List<ProductCategoryItem> categories) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.categories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        return ProductSelectorPageFragment.newInstance(categories.get(position));
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).name;
    }
}
