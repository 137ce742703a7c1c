/*
 * Shows the third and deepest level of the statement breakdown as plain name and amount rows, with
 * no further nesting and no click handling. Its list is fixed at construction because there is no
 * update method, so the owning adapter builds a new instance whenever it binds a row with
 * grandchildren. A null list is tolerated and gives zero rows.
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
import com.global.seller.center.business.wallet.finance.utils.RevampStatementDetailBean;

import java.util.List;

public class OblarenNewFinanceSubSubDetailsAdapter extends RecyclerView.Adapter<OblarenNewFinanceSubSubDetailsAdapter.SubSubDetailsViewHolder> {

    private Context context;
    /**
     * Held by reference from the constructor; the adapter never calls notify, so later changes to
     * the caller's list are not signalled to the RecyclerView.
     */
    private List<RevampStatementDetailBean.StatementRows.StatementRowsChildren.StatementRowsChildrenChildren> details;
    public OblarenNewFinanceSubSubDetailsAdapter(Context context, List<RevampStatementDetailBean.StatementRows.StatementRowsChildren.StatementRowsChildrenChildren> l) {
        this.context = context;
        this.details = l;
    }

    public class SubSubDetailsViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public TextView amountView;

        public SubSubDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(WalletResources.IdRes2.details_name);
            amountView = itemView.findViewById(WalletResources.IdRes2.details_amount);
        }
    }
    @NonNull
    @Override
    public SubSubDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(WalletResources.LayoutRes2.oblaren_finance_sub_sub_detail_item, parent, false);
        return new SubSubDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubSubDetailsViewHolder holder, int position) {
        // Skips positions past the end and null entries without touching the views.
        if(details!=null && details.size()>position){
            RevampStatementDetailBean.StatementRows.StatementRowsChildren.StatementRowsChildrenChildren statementRowsChildrenChildren = details.get(position);
            if(statementRowsChildrenChildren !=null) {
                // Each field is written only when it is non-null, so a null name or amount leaves
                // that view as it was.
                if (statementRowsChildrenChildren.getName() != null) {
                    holder.nameView.setText(statementRowsChildrenChildren.getName());
                }
                if (statementRowsChildrenChildren.getAmount() != null) {
                    // The amount is shown in its string form without a currency, as at the level
                    // above.
                    String amount = String.valueOf(statementRowsChildrenChildren.getAmount());
                   holder.amountView.setText(amount);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

}
