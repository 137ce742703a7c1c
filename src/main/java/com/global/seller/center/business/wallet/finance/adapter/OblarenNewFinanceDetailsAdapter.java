/*
 * Feeds a list of statement rows into RecyclerView rows and, for each row, wires the nested
 * RecyclerView to a newly built child adapter. The row list comes only from update, which ignores
 * null or empty input and otherwise replaces the list by reference before redrawing. Each bind
 * builds its own child adapter and layout manager, then passes the row's children through that
 * adapter's update, so the nested data moves down one level per bind.
 */
package com.global.seller.center.business.wallet.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.finance.utils.RevampStatementDetailBean;

import java.util.List;

/**
 * Top level of the statement detail breakdown. Each row shows a name and amount, and rows with
 * children get a nested list built with OblarenNewFinanceSubDetailsAdapter.
 */
public class OblarenNewFinanceDetailsAdapter extends RecyclerView.Adapter<OblarenNewFinanceDetailsAdapter.DetailsViewHolder> {
    private final Context context;
    private List<RevampStatementDetailBean.StatementRows> details;
    /**
     * Holds only the child adapter created by the latest bind that had children; each nested list
     * keeps its own adapter through setAdapter.
     */
    private OblarenNewFinanceSubDetailsAdapter subDetailsAdapter;

    public OblarenNewFinanceDetailsAdapter(Context context) {
        this.context = context;
    }

    public void update(List<RevampStatementDetailBean.StatementRows> l){
        // Null or empty input keeps the current rows, so this method cannot clear the list.
        if(l!=null && l.size()!=0){
            details = l;
            notifyDataSetChanged();
        }
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public TextView amountView;
        public RecyclerView subDetailRecyclerView;

        public DetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(WalletResources.IdRes2.details_name);
            amountView = itemView.findViewById(WalletResources.IdRes2.details_amount);
            subDetailRecyclerView = itemView.findViewById(WalletResources.IdRes2.sub_detail_recyclerView);
        }
    }

    @NonNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(WalletResources.LayoutRes2.oblaren_finance_detail_item, parent, false);
        return new DetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsViewHolder holder, int position) {
        if(details!=null && details.size()>position){
            RevampStatementDetailBean.StatementRows statementRows = details.get(position);
            if(statementRows != null){
                // The name and amount views are written only when their value is non-null.
                if(statementRows.getName()!=null){
                    holder.nameView.setText(statementRows.getName());
                }
                if(statementRows.getAmount()!=null){
                    // The amount is shown in its plain string form, with no currency appended.
                    String amount = String.valueOf(statementRows.getAmount());
                    holder.amountView.setText(amount);
                }
                List<RevampStatementDetailBean.StatementRows.StatementRowsChildren> statementRowsChildrenList = statementRows.getChildren();
                if(statementRowsChildrenList!= null && statementRowsChildrenList.size()>0){
                    // Each bind builds a new child adapter and layout manager for this holder's
                    // nested list, and the children are passed through update, which accepts them
                    // because the list was just checked to be non-empty.
                    subDetailsAdapter = new OblarenNewFinanceSubDetailsAdapter(context);
                    LinearLayoutManager ll = new LinearLayoutManager(context);
                    holder.subDetailRecyclerView.setLayoutManager(ll);
                    holder.subDetailRecyclerView.setAdapter(subDetailsAdapter);
                    subDetailsAdapter.update(statementRowsChildrenList);
                } else {
                    // Clearing the adapter matters for recycled holders; without it, a row with no
                    // children would still show the nested list of the row that last used this
                    // holder.
                    holder.subDetailRecyclerView.setAdapter(null);
                }
            }
          }
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

}
