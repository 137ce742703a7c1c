/*
 * Binds free-shipping edit rows that are custom FreeShippingEditItemView instances and relays
 * their tip clicks to one listener held by the adapter. Rows that are null or flagged as tips, or
 * whose view is not that type, get no binding here.
 */
package com.global.seller.center.business.freeshipping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.freeshipping.dto.FreeshippingEditItemViewData;
import com.global.seller.center.business.freeshipping.freeshipping.widget.FreeShippingEditItemView;
import com.global.seller.center.middleware.ui.base.list.AbsMultiTypeListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.global.seller.center.middleware.ui.base.list.IMultiItemViewType;

public class FreeShippingEditListAdapter extends AbsMultiTypeListAdapter<FreeshippingEditItemViewData> {

    public FreeShippingEditItemView.OnClickTipListener onClickTipListener;

    public FreeShippingEditListAdapter(Context context, IMultiItemViewType<FreeshippingEditItemViewData> multiItemViewType) {
        super(context, multiItemViewType);
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public int obtainItemViewLayout() {
        return 0;
    }

    @Override
    public boolean useCustomView() {
        return true;
    }

    /**
     * Each bound edit row is set to full width with wrap-content height, then gets a fresh tip
     * listener, and only after that receives its data.
     */
    @Override
    public void covert(BaseViewHolder holder, FreeshippingEditItemViewData t) {
        if(t != null && !t.isTip) {
            if(holder.itemView instanceof FreeShippingEditItemView) {
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                FreeShippingEditItemView edit = (FreeShippingEditItemView) holder.itemView;
                // The wrapper reads onClickTipListener when the tip is clicked, not when the row
                // is bound. A listener set or replaced after binding therefore still receives
                // clicks, and a null field makes the click a no-op.
                edit.setOnClickTipListener(new FreeShippingEditItemView.OnClickTipListener() {
                    @Override
                    public void onCLickTip(View view, FreeshippingEditItemViewData data) {
                        if(onClickTipListener != null) {
                            onClickTipListener.onCLickTip(view, data);
                        }
                    }
                });
                edit.setData(t);
            }

        }
    }

    public void setOnClickTipListener(FreeShippingEditItemView.OnClickTipListener listener) {
        onClickTipListener = listener;
    }
}
