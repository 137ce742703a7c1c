/*
 * Renders the second level of the statement breakdown: each child row shows its name and amount,
 * may hold a third-level list, and may offer a description behind its title area. Rows come in
 * through update, which the parent adapter calls once per bind, and null or empty lists are
 * ignored. During binding, a row with grandchildren gets a new
 * OblarenNewFinanceSubSubDetailsAdapter built directly on that list. A row with a description
 * shows the question icon and makes the title layout clickable, passing the row's name and
 * description to d.
 */
package com.global.seller.center.business.wallet.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.finance.utils.RevampStatementDetailBean;
import com.microsoft.clarity.le.d;

import java.util.List;

public class OblarenNewFinanceSubDetailsAdapter extends RecyclerView.Adapter<OblarenNewFinanceSubDetailsAdapter.SubDetailsViewHolder> {

    private final Context context;
    private List<RevampStatementDetailBean.StatementRows.StatementRowsChildren> details;
    /**
     * Replaced by the adapter from the most recent bind that had grandchildren; earlier nested
     * lists keep the adapter they were given.
     */
    private OblarenNewFinanceSubSubDetailsAdapter adapter;

    public OblarenNewFinanceSubDetailsAdapter(Context context) {
        this.context = context;
    }

    public void update(List<RevampStatementDetailBean.StatementRows.StatementRowsChildren> l){
        // Null or empty input leaves the current rows in place; otherwise the list is kept by
        // reference and the whole list is redrawn.
        if(l!=null && l.size()!=0){
            details = l;
            notifyDataSetChanged();
        }
    }

    public class SubDetailsViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public TextView amountView;
        public ImageView questionIcon;
        public RecyclerView subDetailRecyclerView;
        public LinearLayout orderTitleLayout;

        public SubDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(WalletResources.IdRes2.details_name);
            amountView = itemView.findViewById(WalletResources.IdRes2.details_amount);
            subDetailRecyclerView = itemView.findViewById(WalletResources.IdRes2.sub_detail_recyclerView);
            orderTitleLayout = itemView.findViewById(WalletResources.IdRes2.order_title);
            questionIcon = itemView.findViewById(WalletResources.IdRes2.question_icon);
        }
    }

    @NonNull
    @Override
    public SubDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(WalletResources.LayoutRes2.oblaren_financ_sub_detail_item, parent, false);
        return new SubDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubDetailsViewHolder holder, int position) {
        // Bounds check against the current list size before reading an entry.
        if(details!=null && details.size()>position){
            RevampStatementDetailBean.StatementRows.StatementRowsChildren statementRowsChildren = details.get(position);
            if(statementRowsChildren !=null) {
                if (statementRowsChildren.getName() != null) {
                    holder.nameView.setText(statementRowsChildren.getName());
                }
                if (statementRowsChildren.getAmount() != null) {
                    // The amount is shown in its plain string form, with no currency appended.
                    String amount = String.valueOf(statementRowsChildren.getAmount());
                    holder.amountView.setText(amount);
                }

                List<RevampStatementDetailBean.StatementRows.StatementRowsChildren.StatementRowsChildrenChildren> statementRowsChildrenChildrenList = statementRowsChildren.getChildren();
                if (statementRowsChildrenChildrenList != null && statementRowsChildrenChildrenList.size() > 0) {
                    // Unlike the level above, the grandchild list goes in through the constructor,
                    // so no update call and no null or empty filter apply there; the size check
                    // just above is what keeps empty lists out.
                    adapter = new OblarenNewFinanceSubSubDetailsAdapter(context, statementRowsChildrenChildrenList);
                    LinearLayoutManager lm = new LinearLayoutManager(context);
                    holder.subDetailRecyclerView.setLayoutManager(lm);
                    holder.subDetailRecyclerView.setAdapter(adapter);
                } else {
                    // Resets the nested list on recycled holders whose previous row had
                    // grandchildren.
                    holder.subDetailRecyclerView.setAdapter(null);
                }

                // Only a null description hides the icon; any other value shows it and enables the
                // click.
                if (statementRowsChildren.getDesc() != null) {
                    holder.questionIcon.setVisibility(View.VISIBLE);
                    holder.orderTitleLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The name and description come from the entry captured at bind time,
                            // so the click always uses this position's data.
                            new d(context, statementRowsChildren.getName(), statementRowsChildren.getDesc()).show();
                        }
                    });
                } else {
                    // The icon and the click are both reset because holders are reused; otherwise
                    // a row without a description could keep an earlier row's click handler.
                    holder.questionIcon.setVisibility(View.GONE);
                    holder.orderTitleLayout.setOnClickListener(null);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

}
