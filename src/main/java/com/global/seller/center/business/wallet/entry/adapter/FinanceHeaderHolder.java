package com.global.seller.center.business.wallet.entry.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.R;
import com.global.seller.center.business.wallet.autowithdraw.AutoWithDrawActivity;
import com.global.seller.center.business.wallet.entry.bean.WalletEntryBean;
import com.global.seller.center.business.wallet.view.TransactionFilterView;
import com.global.seller.center.business.wallet.withdrawal.WithDrawalFirstActivity;

/**
 * The wallet page's header row: the balance and what may be withdrawn, the withdrawal and the
 * automatic withdrawal entries (both hand on this wallet as "extra_wallet"; withdrawing is offered
 * while the wallet allows it and is not frozen), and the filter bar that the list pins at the top
 * once this row scrolls under it. Its view's tag is this holder.
 */
public class FinanceHeaderHolder extends RecyclerView.ViewHolder {
    public final TextView balanceText;
    public final TextView availableText;
    public final TransactionFilterView filterView;
    public final View withdrawButton;
    public WalletEntryBean walletEntry;

    public FinanceHeaderHolder(View itemView) {
        super(itemView);
        itemView.setTag(this);
        balanceText = itemView.findViewById(R.id.balance_text);
        availableText = itemView.findViewById(R.id.available_text);
        filterView = itemView.findViewById(R.id.transaction_filter);
        withdrawButton = itemView.findViewById(R.id.withdraw_button);
        withdrawButton.setOnClickListener(v -> open(WithDrawalFirstActivity.class));
        itemView.findViewById(R.id.auto_withdraw).setOnClickListener(v -> open(AutoWithDrawActivity.class));
    }

    private void open(Class<?> screen) {
        if (walletEntry != null) {
            itemView.getContext().startActivity(new Intent(itemView.getContext(), screen).putExtra("extra_wallet", walletEntry));
        }
    }

    public void bind(WalletEntryBean entry) {
        walletEntry = entry;
        if (entry == null) {
            return;
        }
        balanceText.setText(entry.getCurrency() + " " + entry.getBalance());
        availableText.setText(itemView.getResources().getString(R.string.lazada_wallet_available_balance_params,
                entry.getCurrency(), entry.getAvailable()));
        withdrawButton.setEnabled(entry.getWithdrawStatus() && !entry.getWithdrawFrozenStatus());
    }
}
