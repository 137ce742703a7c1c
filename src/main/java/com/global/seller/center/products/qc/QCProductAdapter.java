package com.global.seller.center.products.qc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.kit.utils.ScreenUtil;
import com.global.seller.center.products.qc.bean.ProductBean;
import com.global.seller.center.products_v2.viewmodel.QCListViewModel;
import com.oblaren.sellercenter.R;

import java.util.ArrayList;
import java.util.List;

/** The QC list's rows: a check box in bulk edit, the title, and the solution action. */
public class QCProductAdapter extends RecyclerView.Adapter<QCProductAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(Context context, ProductBean item);

        void onItemActionClick(Context context, ProductBean item);
    }

    public final QCListViewModel viewModel;
    public final List<ProductBean> products = new ArrayList<>();
    public OnItemClickListener listener;

    public QCProductAdapter(QCListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ProductBean> data) {
        products.clear();
        products.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductBean item = products.get(position);
        holder.check.setVisibility(Boolean.TRUE.equals(viewModel.getBulkEditMode().getValue()) ? View.VISIBLE : View.GONE);
        holder.check.setChecked(viewModel.isSelected(item));
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v.getContext(), item));
        holder.action.setOnClickListener(v -> listener.onItemActionClick(v.getContext(), item));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox check;
        public final TextView title;
        public final TextView action;

        public ViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = ScreenUtil.dp2px(12);
            row.setPadding(padding, padding, padding, padding);
            check = new CheckBox(context);
            check.setClickable(false);
            row.addView(check);
            title = new TextView(context);
            row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            action = new TextView(context);
            action.setText(R.string.global_products_qc_solution);
            row.addView(action);
        }
    }
}
