/*
 * Row holder that caches findViewById results by id and offers chainable setters built on
 * findView. Holders come from inflate2, which inflates a layout, or from wrap, which uses a given
 * view. The adapter records the bound position through setPosition.
 */
package com.global.seller.center.middleware.ui.base.list;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 支持通用的list adapter
 */

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id; a lookup that found nothing stores null, so that id is searched again on
     * the next call.
     */
    public SparseArray<View> viewCache;
    public Context context;
    public View rootView;
    /**
     * The position at the last bind; it is not updated if rows move without a rebind.
     */
    public int position;

    public BaseViewHolder(Context context, @NonNull View rootView, ViewGroup viewGroup) {
        super(rootView);
        this.context = context;
        this.rootView = rootView;
        this.viewCache = new SparseArray<>();
    }

    public static BaseViewHolder inflate2(Context context, ViewGroup viewGroup, int layoutId) {
        // attachToRoot is false because RecyclerView attaches the item itself; the parent only
        // supplies layout parameters.
        View itemView = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        return new BaseViewHolder(context, itemView, viewGroup);
    }

    public static BaseViewHolder wrap(Context context, ViewGroup viewGroup, View view) {
        return new BaseViewHolder(context, view, viewGroup);
    }

    public BaseViewHolder setImageResource2(int viewId, int resId) {
        ImageView imageView = findView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setInvisible(int viewId, boolean visible) {
        // Inverted naming: true hides the view but keeps its space, false shows it; compare
        // setVisible, where false removes the view from layout.
        findView(viewId).setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        return this;
    }

    public BaseViewHolder setClickListener(int viewId, View.OnClickListener onClickListener) {
        findView(viewId).setOnClickListener(onClickListener);
        return this;
    }

    public BaseViewHolder setSelected(int viewId, boolean selected) {
        findView(viewId).setSelected(selected);
        return this;
    }

    /**
     * The cast is unchecked: a view of another type fails with ClassCastException where the result
     * is assigned, and an unknown id returns null, so the setters then throw NullPointerException.
     */
    public <T extends View> T findView(int resId) {
        View currentView = viewCache.get(resId);
        if (currentView == null) {
            currentView = rootView.findViewById(resId);
            viewCache.put(resId, currentView);
        }
        return (T) currentView;
    }

    public BaseViewHolder setText(int viewId, String content) {
        TextView tv = findView(viewId);
        tv.setText(content);
        return this;
    }


    public BaseViewHolder setVisibility(int viewId, int visible) {
        findView(viewId).setVisibility(visible);
        return this;
    }


    public BaseViewHolder setVisible(int viewId, boolean visible) {
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }


    public int getItemPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
