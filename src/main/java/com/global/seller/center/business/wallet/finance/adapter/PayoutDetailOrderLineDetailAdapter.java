/*
 * Lists the fee lines of one payout order line in a RecyclerView, one row per Fee with its name,
 * amount and transaction date. The list is given at construction and can be replaced through
 * update. Each row shows a parseable amount rounded to two decimals with thousands grouping.
 */
package com.global.seller.center.business.wallet.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.finance.utils.StatementPayoutBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class PayoutDetailOrderLineDetailAdapter extends RecyclerView.Adapter<PayoutDetailOrderLineDetailAdapter.ItemHolder> {

    private Context context;

    private List<StatementPayoutBean.OrderLines.OrderLine.Fee> fees;

    public PayoutDetailOrderLineDetailAdapter(Context context, List<StatementPayoutBean.OrderLines.OrderLine.Fee> fees) {
        this.context = context;
        this.fees = fees;
    }

    /**
     * A null or empty list is ignored, so the fees already shown remain. A non-empty list replaces
     * the reference and redraws every row.
     */
    public void update(List<StatementPayoutBean.OrderLines.OrderLine.Fee> fees) {
        if (fees != null && fees.size() != 0) {
            this.fees = fees;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Skips positions beyond the list. A null field leaves the recycled row's previous text in
        // place.
        if (fees != null && fees.size() > position) {
            StatementPayoutBean.OrderLines.OrderLine.Fee fee = fees.get(position);
            if (fee != null) {

                if (fee.getName() != null) {
                    holder.nameOf(holder).setText(fee.getName());
                }
                if(fee.getAmount() != null){
                    String amountStr = fee.getAmount();
                    try {
                        // Parses the amount, rounds it half-up to two places and groups thousands
                        // in the default locale, so 1234.5 becomes 1,234.50 and 2.345 becomes
                        // 2.35. Text that fails to parse is shown exactly as received.
                        Double a = Double.parseDouble(amountStr);
                        DecimalFormat df = new DecimalFormat("#,##0.00");
                        BigDecimal b = BigDecimal.valueOf(a);
                        BigDecimal f1 = b.setScale(2, b.ROUND_HALF_UP);
                        String result = df.format(f1);
                        holder.amountOf(holder).setText(result);
                    } catch (Exception e) {
                        holder.amountOf(holder).setText(fee.getAmount());
                    }
                }
                if(fee.getTransactionDate() != null){
                    holder.dateOf(holder).setText(fee.getTransactionDate());
                }
            }
        }

    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(WalletResources.LayoutRes.payout_detail_order_detail_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return fees == null ? 0 : fees.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        //名称
        public TextView nameView;
        //金额
        public TextView amountView;
        //日期
        public TextView dateView;
        /**
         * Looks up the name, amount and date views once for each inflated row.
         */
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(WalletResources.IdRes.name);
            amountView = itemView.findViewById(WalletResources.IdRes.amount);
            dateView = itemView.findViewById(WalletResources.IdRes.date);
        }

        /**
         * Static accessors that onBindViewHolder uses to reach the holder's text views.
         */
        public static TextView nameOf(ItemHolder holder) {
            return holder.nameView;
        }

        public static TextView amountOf(ItemHolder holder) {
            return holder.amountView;
        }

        public static TextView dateOf(ItemHolder holder) {
            return holder.dateView;
        }
    }
}
