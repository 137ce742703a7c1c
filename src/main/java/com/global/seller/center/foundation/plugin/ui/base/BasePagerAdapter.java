/*
 * Drives a ViewPager whose page count is the size of a list of strings, with each page object
 * being the View placed in the container. destroyItem removes that View, and isViewFromObject
 * matches a view to a page only when they are equal, so whatever creates pages must return the
 * View it added. setPrimaryItem tracks the shown page, resets the gallery's image zoom and
 * notifies an optional listener once per page change. No pager state is saved or restored.
 */
package com.global.seller.center.foundation.plugin.ui.base;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.global.seller.center.foundation.plugin.widget.GalleryViewPager;
import com.global.seller.center.foundation.plugin.widget.TouchImageView;

import java.util.List;

public class BasePagerAdapter extends PagerAdapter {

    public final List<String> items;

    public final Context context;

    public BasePagerAdapter() {
        items = null;
        context = null;
    }

    public BasePagerAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Starts at -1 so the first setPrimaryItem call (for example, position 0) never matches and
     * always resets zoom and notifies the listener.
     */
    public int currentPosition = -1;

    /**
     * Callback interface for responding to changing state of the selected page.
     */
    public interface OnItemChangeListener {
        void onItemChange(int position);
    }

    public OnItemChangeListener itemChangeListener;

    public void setItemChangeListener(OnItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casting assumes the page object is the View itself, the same rule isViewFromObject
        // relies on.
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null gives the ViewPager no adapter state to keep, and restoreState ignores
        // whatever it is given.
        return null;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls this repeatedly for the same page, so the early return keeps the
        // listener from firing more than once per change.
        if (currentPosition == position) {
            return;
        }
        // The container must be a GalleryViewPager, or this cast throws ClassCastException.
        GalleryViewPager galleryViewPager = (GalleryViewPager) container;
        TouchImageView photoView = galleryViewPager.currentImageView;
        if (photoView != null) {
            // Clears the zoom of the image the gallery currently holds, so a scaled image does not
            // stay scaled after the page changes.
            photoView.resetScale();
        }
        currentPosition = position;
        if (itemChangeListener != null) {
            itemChangeListener.onItemChange(position);
        }
    }
}
