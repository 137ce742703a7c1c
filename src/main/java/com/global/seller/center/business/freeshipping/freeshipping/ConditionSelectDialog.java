/*
 * Shows a list of string options in a dialog and reports the chosen index. The dialog is itself
 * the item callback of its adapter, so when a row calls invalidate with its position, the dialog
 * closes and passes that position to the listener given in setOptions. setOptions must be called
 * after construction to fill the list, and each call replaces the listener.
 */
package com.global.seller.center.business.freeshipping.freeshipping;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.freeshipping.FreeShippingResources;
import com.global.seller.center.middleware.ui.view.recycler.AbsRecyclerAdapter;
import com.global.seller.center.middleware.ui.view.recycler.IRecyclerItemCallback;
import com.microsoft.clarity.ea.h;

import java.util.ArrayList;

public class ConditionSelectDialog extends Dialog implements IRecyclerItemCallback {
    public ConditionAdapter adapter;
    public RecyclerView recyclerView;
    public SelectListener selectListener;

    public ConditionSelectDialog(@NonNull Context context) {
        super(context);
        adapter = new ConditionAdapter(context, this);
        setContentView(FreeShippingResources.LayoutRes2.lyt_condition_selector_dialog);
        recyclerView = findViewById(FreeShippingResources.IdRes2.select_rv);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setOptions(ArrayList<String> options, SelectListener selectListener) {
        this.selectListener = selectListener;
        adapter.setData(options);
    }

    @Override
    public void invalidate(int position) {
        // Any reported position closes the dialog, even when no listener was set.
        dismiss();
        if (selectListener != null) {
            selectListener.onSelected(position);
        }
    }

    public interface SelectListener {
        void onSelected(int position);
    }

    public class ConditionAdapter extends AbsRecyclerAdapter {

        public ConditionAdapter(Context context, IRecyclerItemCallback callback) {
            super(context, callback);
        }

        @Override
        public com.microsoft.clarity.zl.a createItem(int i) {
            // Every row gets the same item kind regardless of i, bound to this adapter and to the
            // dialog as its callback.
            return new h(adapter, ConditionSelectDialog.this);
        }
    }
}
