package com.microsoft.clarity.t30;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.v30.j;
import com.sc.lazada.order.R;
import com.sc.lazada.order.detail.protocol.OrderNegotiationHistoryInfo.OrderNegotiationHistoryItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The negotiation history of a return: one row for each entry, with who, when, the comments and
 * how many pictures were sent. setData replaces the rows, c appends a page.
 */
public class a extends RecyclerView.Adapter<a.Holder> {

    private final Context context;
    private final List<OrderNegotiationHistoryItemInfo> items = new ArrayList<>();

    public a(Context context, List<OrderNegotiationHistoryItemInfo> items) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setData(List<OrderNegotiationHistoryItemInfo> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void c(List<OrderNegotiationHistoryItemInfo> items) {
        if (items == null) {
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.lyt_order_negotiation_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        OrderNegotiationHistoryItemInfo item = items.get(position);
        holder.operator.setText(item.operator);
        holder.time.setText(item.time);
        j.h(context, item.comments, holder.comments, true);
        int pictures = item.pics == null ? 0 : item.pics.size();
        holder.pictures.setVisibility(pictures > 0 ? View.VISIBLE : View.GONE);
        holder.pictures.setText(context.getResources().getQuantityString(R.plurals.order_negotiation_pictures, pictures, pictures));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView operator;
        final TextView time;
        final LinearLayout comments;
        final TextView pictures;

        Holder(View view) {
            super(view);
            operator = view.findViewById(R.id.negotiation_operator);
            time = view.findViewById(R.id.negotiation_time);
            comments = view.findViewById(R.id.negotiation_comments);
            pictures = view.findViewById(R.id.negotiation_pictures);
        }
    }
}
