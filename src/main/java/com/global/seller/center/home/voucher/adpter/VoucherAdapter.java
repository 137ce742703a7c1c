/*
 * Delegate adapter for the voucher list that registers one delegate for voucher rows and one for
 * the empty state, both reporting clicks to a single listener.
 */
package com.global.seller.center.home.voucher.adpter;

import com.global.seller.center.globalui.recyclerview.delegateadapter.BaseDelegateAdapter;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.home.voucher.adpter.delegate.VoucherDelegate;
import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.EmptyStateViewHolder;
import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.StateViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class VoucherAdapter extends BaseDelegateAdapter {

    public static final int VIEW_TYPE_VOUCHER = 0;
    /**
     * Shared with VoucherDelegate; the pattern gives an abbreviated month name, a two-digit day
     * and the year in the device locale.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy", Locale.getDefault());

    public VoucherAdapter(ItemArray items, OnClickListener listener) {
        super(items);
        super.delegateManager.addDelegate(2147483644, new EmptyStateViewHolder(listener));
        super.delegateManager.addDelegate(VIEW_TYPE_VOUCHER, new VoucherDelegate(dateFormat, listener));
    }

    /**
     * Combines the empty-state click callback with the voucher row callbacks, so one object can
     * serve both delegates.
     */
    public interface OnClickListener extends StateViewHolder.OnEmptyClickListener, VoucherDelegate.OnClickListener {

    }
}
