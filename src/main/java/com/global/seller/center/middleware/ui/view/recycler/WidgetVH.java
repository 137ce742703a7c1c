/*
 * RecyclerView holder that carries an IBlock and an arbitrary tag alongside its item view.
 */
package com.global.seller.center.middleware.ui.view.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WidgetVH extends RecyclerView.ViewHolder{

    public WidgetVH(View itemView) {
        super(itemView);
    }
    public IBlock block;
    public Object tag;

}
