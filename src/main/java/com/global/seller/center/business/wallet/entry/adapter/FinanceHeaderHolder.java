package com.global.seller.center.business.wallet.entry.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.R;
import com.global.seller.center.business.wallet.entry.bean.WalletEntryBean;
import com.global.seller.center.business.wallet.view.TransactionFilterView;

/**
 * The wallet page's header row: the balance and what may be withdrawn, and the filter bar that
 * the list pins at the top once this row scrolls under it. Its view's tag is this holder.
 */
public class FinanceHeaderHolder extends RecyclerView.ViewHolder {
    public final TextView balanceText;
    public final TextView availableText;
    public final TransactionFilterView filterView;
    public WalletEntryBean walletEntry;

    public FinanceHeaderHolder(View itemView) {
        super(itemView);
        itemView.setTag(this);
        balanceText = itemView.findViewById(R.id.balance_text);
        availableText = itemView.findViewById(R.id.available_text);
        filterView = itemView.findViewById(R.id.transaction_filter);
    }

    public void bind(WalletEntryBean entry) {
        walletEntry = entry;
        if (entry == null) {
            return;
        }
        balanceText.setText(entry.getCurrency() + " " + entry.getBalance());
        availableText.setText(itemView.getResources().getString(R.string.lazada_wallet_available_balance_params,
                entry.getCurrency(), entry.getAvailable()));
    }
}
