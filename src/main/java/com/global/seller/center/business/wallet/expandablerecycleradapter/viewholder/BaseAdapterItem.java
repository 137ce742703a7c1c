/*
 * Wraps an adapter item as a RecyclerView view holder: the constructor inflates the item's layout
 * resource without attaching it to the parent, makes the row clickable, then calls onBindViews
 * with that view and onSetViews, in that order.
 */
package com.global.seller.center.business.wallet.expandablerecycleradapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.lb.a;

public class BaseAdapterItem extends RecyclerView.ViewHolder
{

    public a<Object> adapterItem;

    public BaseAdapterItem(Context context, ViewGroup vg, a<Object> item)
    {
        super(LayoutInflater.from(context).inflate(item.getLayoutResId(), vg, false));
        itemView.setClickable(true);
        adapterItem = item;
        adapterItem.onBindViews(itemView);
        adapterItem.onSetViews();
    }

    public a<Object> getAdapterItem()
    {
        return adapterItem;
    }

}
