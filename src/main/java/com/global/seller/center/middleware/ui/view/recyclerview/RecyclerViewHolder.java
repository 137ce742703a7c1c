package com.global.seller.center.middleware.ui.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The middleware's name for the UI kit's list row holder, with the lookups its adapters use: the
 * row's view, a child by id, and the bound position.
 */
public class RecyclerViewHolder extends com.global.seller.center.globalui.recyclerview.RecyclerViewHolder {

    public RecyclerViewHolder(Context context, View itemView, int layoutId, int position) {
        super(context, itemView, layoutId, position);
    }

    /** A holder for the given row view, or for a row inflated from layoutId into parent. */
    public static RecyclerViewHolder createViewHolder(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView != null && convertView.getTag() instanceof RecyclerViewHolder) {
            RecyclerViewHolder holder = (RecyclerViewHolder) convertView.getTag();
            holder.setPosition(position);
            return holder;
        }
        View itemView = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(context, itemView, layoutId, position);
    }

    public static RecyclerViewHolder create(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        return createViewHolder(context, convertView, parent, layoutId, position);
    }

    public View getConvertView() {
        return getItemView();
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    /** Same as getView. */
    public <T extends View> T d(int viewId) {
        return findView(viewId);
    }

    public void setItemPosition(int position) {
        setPosition(position);
    }

    @Override
    public RecyclerViewHolder setVisible(int viewId, boolean visible) {
        super.setVisible(viewId, visible);
        return this;
    }

    @Override
    public RecyclerViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        super.setOnClickListener2(viewId, listener);
        return this;
    }
}
