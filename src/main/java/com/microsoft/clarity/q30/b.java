package com.microsoft.clarity.q30;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.global.seller.center.globalui.widget.ListLayout;
import com.microsoft.clarity.v30.j;
import com.sc.lazada.order.R;
import com.sc.lazada.order.detail.protocol.ItemInfo;

import java.util.ArrayList;
import java.util.List;

/** An order card's info rows: each row its name and its styled value. */
public class b extends ListLayout.ListAdapter2<b.Holder> {

    public final List<ItemInfo> data = new ArrayList<>();

    public void setData(List<ItemInfo> rows) {
        data.clear();
        if (rows != null) {
            data.addAll(rows);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lyt_order_info_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemInfo info = data.get(position);
        TextView name = holder.itemView.findViewById(R.id.order_info_row_name);
        TextView value = holder.itemView.findViewById(R.id.order_info_row_value);
        name.setText(info.name);
        name.setVisibility(TextUtils.isEmpty(info.name) ? View.GONE : View.VISIBLE);
        value.setText(info.value);
        j.w(value, info.style);
    }

    public static class Holder extends ListLayout.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
