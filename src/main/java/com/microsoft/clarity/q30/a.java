package com.microsoft.clarity.q30;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.global.seller.center.globalui.widget.ListLayout;
import com.microsoft.clarity.v30.j;
import com.sc.lazada.order.detail.protocol.ItemInfo;

import java.util.ArrayList;
import java.util.List;

/** An order card's tags: each a small label in its own style. */
public class a extends ListLayout.ListAdapter2<b.Holder> {

    public final List<ItemInfo> data = new ArrayList<>();

    public void setData(List<ItemInfo> tags) {
        data.clear();
        if (tags != null) {
            data.addAll(tags);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public b.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tag = new TextView(parent.getContext());
        int padding = (int) (4 * parent.getResources().getDisplayMetrics().density);
        tag.setPadding(padding, 0, padding, 0);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = padding;
        tag.setLayoutParams(params);
        return new b.Holder(tag);
    }

    @Override
    public void onBindViewHolder(@NonNull b.Holder holder, int position) {
        ItemInfo tag = data.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(TextUtils.isEmpty(tag.value) ? tag.name : tag.value);
        j.w(view, tag.style);
    }
}
