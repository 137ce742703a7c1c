package com.global.seller.center.middleware.ui.view.autoscrollviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter whose pages are views made by getView, reusing the page view last taken out.
 * getView and getCount go to getItemView and getItemCount, the names the banner adapters give.
 */
public abstract class InfinitePagerAdapter extends PagerAdapter {

    private View recycled;

    public View getView(int position, View view, ViewGroup container) {
        return getItemView(position, view, container);
    }

    public View getItemView(int position, View view, ViewGroup container) {
        return view;
    }

    public int getItemCount() {
        return 0;
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(position, recycled, container);
        recycled = null;
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        recycled = (View) object;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
