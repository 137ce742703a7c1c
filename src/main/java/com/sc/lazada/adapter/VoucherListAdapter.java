/*
 * Shows VoucherItem rows in either select or delete mode. Selection lives only in each item's
 * selected flag: in select mode tapping a row flips it, and getSelectedItems collects the flagged
 * items on each call. In delete mode the delete button removes the voucher from the held list,
 * tells the delete listener and refreshes the whole list. The list given to the constructor is
 * changed in place by every add, replace and delete.
 */
package com.sc.lazada.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.lazada.bean.VoucherItem;
import com.sc.lazada.storebuilder.R;

import java.util.ArrayList;
import java.util.List;

public class VoucherListAdapter extends BaseListAdapter<VoucherListAdapter.VoucherViewHolder> {
    public List<VoucherItem> vouchers;
    public int mode;
    public static int SELECT_MODE = 0;
    public static int DELETE_MODE = 1;

    public VoucherListAdapter(Context context, List<VoucherItem> vouchers, int mode) {
        super(context);
        this.vouchers = vouchers;
        this.mode = mode;
    }

    @Override
    public void replaceItems(List items) {
        this.vouchers.clear();
        this.vouchers.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void addItems(List items) {
        this.vouchers.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public List getSelectedItems() {
        // A new list is built on each call, in the order of vouchers; it is empty when nothing is
        // flagged.
        List<VoucherItem> seledtedItems = new ArrayList<>();
        for (VoucherItem item : vouchers) {
            if (item.selected) {
                seledtedItems.add(item);
            }
        }
        return seledtedItems;
    }

    @Override
    public void setSelectLimit(int number) {

    }


    public class VoucherViewHolder extends RecyclerView.ViewHolder {
        public TextView voucherName;
        public TextView voucherMoney;
        public ImageView selectButton;
        public ImageView deleteButton;
        public TextView validDate;
        public TextView hint;
        public TextView moneySymbol;
        public LinearLayout typeLayout;

        /**
         * The mode argument, passed by onCreateViewHolder, decides which button is shown and which
         * click listener is attached; it is read only here.
         */
        public VoucherViewHolder(@NonNull View itemView, int mode) {
            super(itemView);
            this.voucherName = (TextView) itemView.findViewById(R.id.voucher_name);
            this.voucherMoney = (TextView) itemView.findViewById(R.id.voucher_money);
            this.selectButton = (ImageView) itemView.findViewById(R.id.voucher_select_btn);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.voucher_delete_btn);
            this.validDate = (TextView) itemView.findViewById(R.id.voucher_valid_data);
            this.hint = (TextView) itemView.findViewById(R.id.voucher_hint);
            this.moneySymbol = (TextView) itemView.findViewById(R.id.voucher_money_symbol);
            this.typeLayout = (LinearLayout) itemView.findViewById(R.id.type_layout);
            // The money symbol and type section are hidden for every row, whatever the mode.
            moneySymbol.setVisibility(View.GONE);
            typeLayout.setVisibility(View.GONE);


            if (mode == SELECT_MODE) {
                selectButton.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No cap is checked, so any number of vouchers can be flagged; only the
                        // tapped row is rebound.
                        vouchers.get(getAdapterPosition()).selected = !vouchers.get(getAdapterPosition()).selected;
                        notifyItemChanged(getAdapterPosition());
                    }
                });
            } else {
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A holder whose row is no longer in the adapter reports NO_POSITION, so
                        // the tap is ignored rather than used to index the list.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        VoucherItem removeItem = vouchers.remove(getAdapterPosition());
                        if (itemDeleteListener != null) {
                            itemDeleteListener.onDelete(getAdapterPosition(), removeItem);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }


    @Override
    public VoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View voucherItemView = LayoutInflater.from(context).inflate(R.layout.layout_voucher_item, parent, false);
        return new VoucherViewHolder(voucherItemView, this.mode);
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherViewHolder holder, int position) {
        VoucherItem voucherItem = vouchers.get(position);
        // The select icon is set from the flag on every bind, even in delete mode, where the
        // constructor does not show the select button.
        if (voucherItem.selected) {
            holder.selectButton.setImageDrawable(context.getResources().getDrawable(R.drawable.voucher_item_select));
        } else {
            holder.selectButton.setImageDrawable(context.getResources().getDrawable(R.drawable.voucher_item_unselect));
        }
        holder.voucherMoney.setText(voucherItem.formatDiscountAmount);
        // The valid-date text is the localized prefix string followed by formatEndTime, joined
        // with no separator.
        holder.validDate.setText(holder.validDate.getContext().getResources().getString(R.string.lazada_feed_voucher_vaild) + voucherItem.formatEndTime);
        // The voucher name goes into the hint view; the voucherName view is not set here.
        holder.hint.setText(voucherItem.voucherName);
    }

    @Override
    public int getItemCount() {
        return this.vouchers.size();
    }
}
