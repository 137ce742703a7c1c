/*
 * Shows a list of service descriptions in a RecyclerView, one row per bean, each with a title, a
 * subtitle and an HTML body. setData replaces the backing list and refreshes every row;
 * onBindViewHolder hands each bean to its view holder, which hides any field that is empty.
 */
package com.zalnotra.msg.ui.component.messageflow.message.productcard;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaren.sellercenter.R;
import com.zalnotra.msg.ui.util.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

public class ServiceDescriptionAdapter extends RecyclerView.Adapter<ServiceDescriptionAdapter.ServiceDescriptionViewHolder> {

    /**
     * Owned by the adapter; binding and getItemCount read it, and only setData changes it here.
     */
    public final List<ServiceDescriptionBean> items = new ArrayList<>();

    @NonNull
    @Override
    public ServiceDescriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.view_dialog_service_description_list_item, parent, false);
        return new ServiceDescriptionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceDescriptionViewHolder holder, int position) {
        ServiceDescriptionBean bean = items.get(position);
        holder.bind(bean);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears before copying, so a null or empty list leaves the adapter empty; the full refresh
     * runs in every case.
     */
    public void setData(List<ServiceDescriptionBean> data) {
        items.clear();
        if (data != null && !data.isEmpty()) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public static class ServiceDescriptionViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView contentView;
        public final TextView subContentView;

        public ServiceDescriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            contentView = itemView.findViewById(R.id.content);
            subContentView = itemView.findViewById(R.id.sub_content);
        }

        /**
         * Each text view is shown only when its field is non-empty and set to GONE otherwise, so a
         * recycled row never keeps an earlier bean's text visible.
         */
        public void bind(ServiceDescriptionBean bean) {
            if (!TextUtils.isEmpty(bean.serviceName)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(bean.serviceName);
            } else {
                titleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.subTitle)) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(bean.subTitle);
            } else {
                contentView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.content)) {
                subContentView.setVisibility(View.VISIBLE);
                // The body is trimmed and parsed as HTML, and the ServiceRegistry instance is
                // installed as this view's movement method.
                subContentView.setText(TextUtils.isEmpty(bean.content) ? "" : Html.fromHtml(bean.content.trim()));
                subContentView.setMovementMethod(ServiceRegistry.getInstance());
            } else {
                subContentView.setVisibility(View.GONE);
            }
        }

    }

}
