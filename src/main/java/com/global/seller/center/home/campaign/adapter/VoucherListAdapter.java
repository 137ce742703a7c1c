/*
 * Lists vouchers in a RecyclerView, with one inflated row per VoucherItemDto. setData fills or
 * extends the vouchers list. onBindViewHolder copies each DTO's redeemable count, name, channel,
 * discount type and status text into its row. The status code picks the status label's text color
 * and background through two separate switches. A tap on a row is passed, with the position and
 * DTO captured at bind time, to the OnItemClickListener set through setItemClickListener.
 */
package com.global.seller.center.home.campaign.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.dto.VoucherItemDto;
import com.global.seller.center.middleware.ui.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class VoucherListAdapter extends RecyclerView.Adapter<VoucherListAdapter.VoucherListViewHolder> {

    /**
     * Backing data for every position; a null entry makes binding for its row return without
     * setting anything.
     */
    public List<VoucherItemDto> vouchers = new ArrayList<>();

    public OnItemClickListener itemClickListener;

    /**
     * Receives the position and DTO that were captured when the tapped row was bound.
     */
    public interface OnItemClickListener {
        void clickItem(int position, VoucherItemDto dto);
    }

    public static class VoucherListViewHolder extends RecyclerView.ViewHolder {

        public RoundImageView voucherImg;
        public TextView qtyText;
        public TextView statusText;
        public TextView titleText;
        public TextView channelText;
        public TextView discountTypeText;

        /**
         * Looks up each child view once per holder, so binding does not repeat findViewById. The
         * ids come from the item_voucher_list_item layout inflated in onCreateViewHolder.
         */
        public VoucherListViewHolder(@NonNull View itemView) {
            super(itemView);
            voucherImg = itemView.findViewById(HomeResources.Id.voucher_item_img);
            qtyText = itemView.findViewById(HomeResources.Id.voucher_item_qty);
            statusText = itemView.findViewById(HomeResources.Id.voucher_item_status);
            titleText = itemView.findViewById(HomeResources.Id.voucher_item_title);
            channelText = itemView.findViewById(HomeResources.Id.voucher_item_channel);
            discountTypeText = itemView.findViewById(HomeResources.Id.voucher_item_discount_type);
        }

        /**
         * These static accessors return the cached views, and onBindViewHolder reaches every child
         * view through them.
         */
        public static RoundImageView getVoucherImage(VoucherListViewHolder holder) {
            return holder.voucherImg;
        }

        public static TextView getQtyView(VoucherListViewHolder holder) {
            return holder.qtyText;
        }

        public static TextView getTitleView(VoucherListViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getChannelView(VoucherListViewHolder holder) {
            return holder.channelText;
        }

        public static TextView getDiscountTypeView(VoucherListViewHolder holder) {
            return holder.discountTypeText;
        }

        public static TextView getStatusView(VoucherListViewHolder holder) {
            return holder.statusText;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherListViewHolder holder, int position) {
        // Positions outside the list bind nothing.
        if (position >= 0 && position < vouchers.size()) {
            VoucherItemDto dto = vouchers.get(position);
            if (dto == null) {
                return;
            }
            // Every row gets the same voucher image; only the texts and the status styling vary
            // with the DTO.
            VoucherListViewHolder.getVoucherImage(holder).setImageResource(HomeResources.DrawableRes2.voucher_img);
            // Concatenating with an empty string turns the count into text. setText then takes the
            // CharSequence overload instead of the int one, which would treat the number as a
            // string resource id.
            VoucherListViewHolder.getQtyView(holder).setText("" + dto.getCanRedeemedCount());
            VoucherListViewHolder.getTitleView(holder).setText(dto.getVoucherName());
            VoucherListViewHolder.getChannelView(holder).setText(dto.getChannelDisplay());
            VoucherListViewHolder.getDiscountTypeView(holder).setText(dto.getDiscountTypeDisplay());
            VoucherListViewHolder.getStatusView(holder).setText(dto.getStatusDesc());
            // Text color and background come from the same status but separate switches. Status 4,
            // for example, gets the default text color but shares status 3's background.
            VoucherListViewHolder.getStatusView(holder).setTextColor(getTextColor(dto.getStatus()));
            VoucherListViewHolder.getStatusView(holder).setBackgroundResource(getBackgroundRes(dto.getStatus()));

            // Each bind sets a new listener, replacing the one left from the row's previous data.
            holder.itemView.setOnClickListener(v -> {
                onItemClicked(position, dto, v);
            });
        }
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    public void setData(List<VoucherItemDto> data, boolean isMore) {
        if (data == null) {
            return;
        }
        // With isMore false the list is replaced, and with true the new page is appended. A null
        // list returns before any change or refresh.
        if (!isMore) {
            vouchers.clear();
        }
        vouchers.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The clicked view is accepted but not used; with no listener set, the tap is dropped.
     */
    private void onItemClicked(int position, VoucherItemDto dto, View v) {
        if (itemClickListener != null) {
            itemClickListener.clickItem(position, dto);
        }
    }

    @NonNull
    @Override
    public VoucherListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself, while the
        // parent still supplies the layout params.
        return new VoucherListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(HomeResources.Layout2.item_voucher_list_item, parent, false));
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Status 2 and status 3 have their own colors; any other value, including 4, uses the default.
     * Each call parses the hex string again.
     */
    public final int getTextColor( int status){
        switch (status) {
            case 2:
                return Color.parseColor("#027A48");
            case 3:
                return Color.parseColor("#CF365C");
            default:
                return Color.parseColor("#A56E00");
        }
    }

    /**
     * Status 3 and status 4 share a background; any status other than 2, 3 or 4 falls to the
     * default.
     */
    public final int getBackgroundRes( int status){
        switch (status) {
            case 2:
                return HomeResources.DrawableRes2.campaign_rec_circle_bg_8ff3;
            case 3:
            case 4:
                return HomeResources.DrawableRes2.campaign_rec_circle_bg_e9e7;
            default:
                return HomeResources.DrawableRes2.campaign_rec_circle_bg_fbe6;
        }
    }

}
