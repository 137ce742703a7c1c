/*
 * Shows a flat list of statement entries, each row giving the statement period and the amount with
 * its currency, and reports row taps to one optional listener. The adapter starts with no list and
 * reports zero items until update supplies one. The list is then replaced as a whole on each
 * update, and item lookups read it directly by position.
 */
package com.global.seller.center.business.wallet.finance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.finance.utils.StatementItem;

import java.util.List;

public class OblarenNewFinanceAdapter extends RecyclerView.Adapter<OblarenNewFinanceAdapter.ItemViewHolder> {
    private Context mContext;
    private List<StatementItem> mList;
    private OnRecyclerViewItemClickListener<StatementItem> mListener;


    public OblarenNewFinanceAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null or empty amount falls back to "0.00", and the currency is appended after a space as
     * given; for example, "12.50" with "USD" gives "12.50 USD", and an empty amount with "USD"
     * gives "0.00 USD".
     */
    private String getAmountText(String amount, String currency) {
       return (TextUtils.isEmpty(amount) ? "0.00" : amount) + " " + currency;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(WalletResources.LayoutRes2.item_oblaren_finance, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        StatementItem item = getItem(position);
        holder.timeView.setText(item.getStatementPeriod());
        holder.accountView.setText(getAmountText(item.getAmount(), item.getCurrency()));
        // A fresh listener is attached on every bind so that it captures this position's item;
        // mListener is read at click time, so a listener set after binding still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(view, item);
                }
            }
        });
    }

    public void update(List<StatementItem> list) {
        // A null list is ignored and the current rows stay, while an empty list is accepted and
        // clears the display; the list is kept by reference rather than copied.
        if(list == null) {
            return;
        }
        mList = list;
        notifyDataSetChanged();
    }

    private StatementItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView;
        private TextView accountView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(WalletResources.IdRes2.item_time);
            accountView = itemView.findViewById(WalletResources.IdRes2.item_account);
        }
    }

    /**
     * The type parameter is not used by the method, which always receives a StatementItem.
     */
    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, StatementItem item);
    }


    //region 条目点击监听
    public void setOnItemClickListener(OnRecyclerViewItemClickListener<StatementItem> listener) {
        // Replaces any earlier listener; passing null stops click reporting because onClick checks
        // for null.
        mListener = listener;
    }
    //endregion
}
