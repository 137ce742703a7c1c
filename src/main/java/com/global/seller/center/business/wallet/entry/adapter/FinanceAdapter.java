package com.global.seller.center.business.wallet.entry.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.R;
import com.global.seller.center.business.wallet.entry.bean.FinanceBean;
import com.global.seller.center.business.wallet.entry.bean.FinancePageBean;
import com.global.seller.center.business.wallet.entry.bean.WalletEntryBean;
import com.global.seller.center.business.wallet.transaction.TransactionDetailActivity;
import com.global.seller.center.business.wallet.view.OnFilterClickListener;
import com.global.seller.center.middleware.ui.view.sectionedRecyclerView.SectionedRecyclerViewAdapter;

import java.util.List;

/**
 * The wallet page's list, one section: data[0] is the header (type -1), the rest are rows: a
 * transaction (type -3 with a FinanceBean, which opens its detail), a blank filler (type -3 with no
 * data) or the "no transactions" row (type 1).
 */
public class FinanceAdapter extends SectionedRecyclerViewAdapter<FinanceHeaderHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
    private static final int TYPE_EMPTY = 1;

    private final Context context;
    private List<FinancePageBean> data;
    private OnFilterClickListener onFilterClickListener;

    public FinanceAdapter(Context context, List<FinancePageBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        this.onFilterClickListener = listener;
    }

    public List<FinancePageBean> getData() {
        return data;
    }

    public void setData(List<FinancePageBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void updateHeader(FinancePageBean header) {
        data.set(0, header);
        notifyItemChanged(0);
    }

    @Override
    public int getSectionCount() {
        return data.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemCountForSection(int section) {
        return data.size() - 1;
    }

    @Override
    public boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_SECTION_HEADER : data.get(position).type;
    }

    @Override
    public FinanceHeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        FinanceHeaderHolder holder = new FinanceHeaderHolder(
                LayoutInflater.from(context).inflate(R.layout.header_wallet_finance, parent, false));
        holder.filterView.setOnFilterClickListener(onFilterClickListener);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_EMPTY ? R.layout.item_wallet_finance_empty : R.layout.item_wallet_finance;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindSectionHeaderViewHolder(FinanceHeaderHolder holder, int section) {
        holder.bind((WalletEntryBean) data.get(0).data);
    }

    @Override
    public void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
        FinancePageBean row = data.get(position + 1);
        if (row.type == TYPE_EMPTY) {
            return;
        }
        View view = holder.itemView;
        FinanceBean bean = (FinanceBean) row.data;
        // A blank filler row keeps the row's height with nothing in it.
        view.setVisibility(bean == null ? View.INVISIBLE : View.VISIBLE);
        view.setOnClickListener(null);
        if (bean == null) {
            return;
        }
        boolean withdrawal = bean.getBankAccount() != null && !bean.getBankAccount().isEmpty();
        ((TextView) view.findViewById(R.id.title)).setText(withdrawal ? R.string.lazada_wallet_withdrawal : R.string.lazada_wallet_settlement);
        ((TextView) view.findViewById(R.id.time)).setText(bean.getDateTime());
        ((TextView) view.findViewById(R.id.amount)).setText(bean.getCurrency() + " " + bean.getAmount());
        ((TextView) view.findViewById(R.id.status)).setText(statusText(bean.getStatus()));
        view.setOnClickListener(v -> context.startActivity(new Intent(context, TransactionDetailActivity.class)
                .putExtra("extra_transaction_id", bean.getTransactionId())
                .putExtra("extra_transaction_data", bean)));
    }

    private String statusText(int status) {
        switch (status) {
            case 1:
                return context.getString(R.string.lazada_wallet_successful);
            case 2:
                return context.getString(R.string.lazada_wallet_processing);
            case 3:
                return context.getString(R.string.lazada_wallet_failed);
            case 4:
                return context.getString(R.string.lazada_wallet_returned);
            default:
                return "";
        }
    }
}
