package com.microsoft.clarity.ea;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.seller.center.business.freeshipping.FreeShippingResources;
import com.global.seller.center.middleware.ui.view.recycler.AbsRecyclerAdapter;
import com.global.seller.center.middleware.ui.view.recycler.IRecyclerItemCallback;

/** A row of the condition picker: the condition's name; a tap reports the row's position. */
public class h extends com.microsoft.clarity.zl.a {
    private final IRecyclerItemCallback callback;
    private TextView view;
    private int position;

    public h(AbsRecyclerAdapter adapter, IRecyclerItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        view = (TextView) inflater.inflate(FreeShippingResources.LayoutRes2.lyt_condition_selector_item, parent, false);
        view.setOnClickListener(v -> callback.invalidate(position));
        return view;
    }

    @Override
    public void bind(Object item, int position) {
        this.position = position;
        view.setText(String.valueOf(item));
    }
}
