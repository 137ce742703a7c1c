/*
 * Pager adapter over a list of image URL strings. Each page is an ImageView 218dp high and full
 * width, using centre-crop. setData replaces the list and notifies the pager, and the count is 0
 * until a list is set.
 */
package com.sc.lazada.me.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.global.seller.center.middleware.ui.view.autoscrollviewpager.InfinitePagerAdapter;
import com.microsoft.clarity.nl.b;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.List;

public class UploadAdapter extends InfinitePagerAdapter {

    public Context context;
    public List<String> items;

    public UploadAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new ImageView is built only when no view is passed in, and a reused view keeps the
        // size and scale type it was given here.
        if(view == null){
            view = new ImageView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayMetricsUtil.dpToPx(218)));
            ((ImageView)view).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String item = items.get(position);
        b.h((ImageView) view, item, R.drawable.profile_upload_example, R.drawable.profile_upload_example);
        return view;
    }

    public void setData(List<String> urls) {
        // Keeps the caller's list reference, so later changes to that list show up only after
        // another notify.
        items = urls;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }
}
