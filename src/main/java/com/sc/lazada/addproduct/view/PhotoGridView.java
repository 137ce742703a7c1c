/*
 * GridView that measures itself at its full content height, so all rows are laid out inside a
 * scrolling parent. It can also report whether a required, visible grid still lacks a main image.
 */
package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.adapter.PhotoGridAdapter;

public class PhotoGridView extends GridView {

    public PhotoGridView(Context context) {
        super(context);
    }

    public PhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Integer.MAX_VALUE >> 2 keeps the size within the 30 bits a MeasureSpec leaves beside its
     * mode bits. With AT_MOST, the grid reports the height of all its rows.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /*
            View.MeasureSpec.AT_MOST：size 参数指定的大小是建议的最大高度。
         */
        int spec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, spec);
    }

    /**
     * @return true if it is required but not selected, otherwise return false
     */
    public boolean isRequiredButNotSelected() {
        // The check returns false unless the grid is visible, tagged required with a Boolean true,
        // and backed by a PhotoGridAdapter.
        if (this.getVisibility() == View.VISIBLE) {
            Object o = getTag(AddProductResources.IdRes2.require_tag);
            if ( (o instanceof Boolean) && (boolean) o) {
                ListAdapter adapter = getAdapter();
                if (adapter instanceof PhotoGridAdapter) {
                    return !((PhotoGridAdapter) adapter).hasMainImageUrl();
                }
            }
        }

        return false;
    }
}
