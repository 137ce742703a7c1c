/*
 * Lists the rows of a statement summary as name and amount pairs, shows the row named exactly
 * "Total Balance" in bold, and can append a currency code to each amount. Data arrives through one
 * of two update overloads, and only the two-argument one sets the currency. Both overloads ignore
 * null or empty lists, so the previous rows and currency stay in that case. Binding reads the list
 * and currency fields at bind time.
 */
package com.global.seller.center.business.wallet.finance.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.finance.utils.RevampStatementDetailBean;

import java.util.List;

public class OblarenNewFinanceDetailSummarizeAdapter extends RecyclerView.Adapter<OblarenNewFinanceDetailSummarizeAdapter.SummaryViewHolder> {
    private Context context;
    /**
     * Stays null until an update with a non-empty list arrives, and getItemCount reports zero
     * until then.
     */
    private List<RevampStatementDetailBean.StatementSummary.StatementSummaryRows> details;
    /**
     * Set only by the two-argument update; while it is null, amounts are shown without a currency.
     */
    private String currencyCode;

    public OblarenNewFinanceDetailSummarizeAdapter(Context context) {
        this.context = context;
    }

    public class SummaryViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public TextView amountView;

        public SummaryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(WalletResources.IdRes2.details_name);
            amountView = itemView.findViewById(WalletResources.IdRes2.details_amount);
        }
    }

    /**
     * Leaves currencyCode unchanged, so a code from an earlier two-argument call still applies to
     * these rows.
     */
    public void update(List<RevampStatementDetailBean.StatementSummary.StatementSummaryRows> l){
        if(l!=null && l.size()!=0){
            details = l;
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public SummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(WalletResources.LayoutRes2.oblaren_new_finance_detail_summarize_item, parent, false);
        return new SummaryViewHolder(view);
    }

    public void update(List<RevampStatementDetailBean.StatementSummary.StatementSummaryRows> l, String df) {
        if(l!=null && l.size()!=0){
            details = l;
            currencyCode = df;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int position) {

        // Guards against a position beyond the end of the current list.
        if(details!=null && details.size()>position){
            RevampStatementDetailBean.StatementSummary.StatementSummaryRows statementSummaryRows = details.get(position);

            if (statementSummaryRows!= null && statementSummaryRows.getName()!=null) {
                // The typeface is set in both branches because holders are reused; without the
                // else, a holder recycled from the total row would stay bold. The name match is
                // exact and case-sensitive.
                if (statementSummaryRows.getName().equals("Total Balance")) {
                   holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                   holder.amountView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    holder.amountView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                holder.nameView.setText(statementSummaryRows.getName());

            }

            if(statementSummaryRows != null && statementSummaryRows.getAmount()!=null){
                // Uses the amount's string form, so an amount that prints as 150.5 with currency
                // USD becomes "150.5 USD".
                String amount = String.valueOf(statementSummaryRows.getAmount());
                if(currencyCode !=null) {
                    amount = amount + " " + currencyCode;
                }
                holder.amountView.setText(amount);
            }
        }
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

}
