/*
 * Holder that pairs an item view with an optional DinamicTemplate. createHolder reads a boolean
 * debug switch from private SharedPreferences and, when it is on, wraps the view in a
 * CustomFrameLayout, so the holder's itemView is the wrapper rather than the view itself.
 */
package com.global.seller.center.home.widgets.eticket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.preview.CustomFrameLayout;

public class DXViewHolder extends RecyclerView.ViewHolder {

    public DinamicTemplate template;

    public DXViewHolder(View itemView, DinamicTemplate template) {
        super(itemView);
        this.template = template;
    }

    public static DXViewHolder createHolder(View view, DinamicTemplate template) {
        // Both the preference file and its key are named template_data_debug; an absent key counts
        // as off.
        boolean isOpen = view.getContext().getSharedPreferences("template_data_debug", Context.MODE_PRIVATE).getBoolean("template_data_debug", false);
        if (isOpen) {
            CustomFrameLayout customFrameLayout = new CustomFrameLayout(view.getContext());
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                // Only width and height carry over into the wrapper's params; margins and any
                // other fields of the original params are dropped.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(lp.width, lp.height);
                customFrameLayout.addView(view, layoutParams);
            } else {
                customFrameLayout.addView(view);
            }
            return new DXViewHolder(customFrameLayout, template);
        } else {
            return new DXViewHolder(view, template);
        }
    }

}
