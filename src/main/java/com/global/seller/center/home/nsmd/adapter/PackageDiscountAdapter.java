/*
 * Shows package-discount vouchers in a RecyclerView, one row per voucher, with a copy button for
 * the voucher code and a terms tip that forwards clicks to a listener. setData replaces the rows
 * and setType switches every row between the current and expired layouts, and both call
 * notifyDataSetChanged so all rows are rebound. Because getItemViewType returns the single
 * viewType field, changing it makes RecyclerView create holders with the matching layout instead
 * of reusing holders of the old type. Only current-voucher rows get a formatted expiry date.
 */
package com.global.seller.center.home.nsmd.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.dto.PackageDiscountDto;
import com.microsoft.clarity.rl.TipHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * description : package discount list
 */
public class PackageDiscountAdapter extends RecyclerView.Adapter<PackageDiscountAdapter.PackageDiscountViewHolder> {

    /**
     * The two view-type values that setType expects; any other value still inflates the
     * current-voucher layout.
     */
    public static final int TYPE_CURRENT_VOUCHER = 1;
    public static final int TYPE_EXPIRED_VOUCHER = 2;
    private int viewType = TYPE_CURRENT_VOUCHER;

    /**
     * Nullable; tip clicks do nothing until setClickListener supplies a listener.
     */
    private ItemClickListener clickListener;

    /**
     * Adapter-owned list of rows; setData clears and refills it, so later changes to the caller's
     * list object do not change what is shown.
     */
    private List<PackageDiscountDto.PackageDiscountVoucherDto> discountData =
            new ArrayList<PackageDiscountDto.PackageDiscountVoucherDto>();

    public interface ItemClickListener {
        void clickTip();
    }

    public PackageDiscountAdapter() {

    }

    /**
     * Looks up each row's views once, when the holder is created, so binding only sets text and
     * listeners.
     */
    public static class PackageDiscountViewHolder extends RecyclerView.ViewHolder {

        private TextView valueTv;
        private TextView voucherCodeTv;
        private TextView copyBt;
        private TextView expireDateTv;
        private TextView expiredTipTv;
        private ViewGroup termConditionTip;

        public PackageDiscountViewHolder(@NonNull View itemView) {
            super(itemView);
            valueTv = (TextView) itemView.findViewById(HomeResources.Id.package_discount_item_value);
            voucherCodeTv = itemView.findViewById(HomeResources.Id.package_discount_item_voucher_code);
            copyBt = itemView.findViewById(HomeResources.Id.package_discount_item_copy_code);
            termConditionTip = itemView.findViewById(HomeResources.Id.package_discount_item_term_condition_tip);
            expireDateTv = itemView.findViewById(HomeResources.Id.package_discount_item_expire_date);
            expiredTipTv = itemView.findViewById(HomeResources.Id.package_discount_item_expire_tip);
        }
    }

    /**
     * Formats the voucher's endTime, read as epoch milliseconds, as day-month-year in the device's
     * default time zone; for example, 0 in a UTC zone gives "01-01-1970". A null item gives an
     * empty string.
     */
    private String handleExpireDate(PackageDiscountDto.PackageDiscountVoucherDto itemData) {
        if (itemData == null) {
            return "";
        }
        long startTime = itemData.endTime;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String startTimeStr = sdf.format(startTime);
        return startTimeStr + "";
    }

    /**
     * A null list is ignored and the old rows stay; an empty list clears the adapter.
     */
    public void setData(List<PackageDiscountDto.PackageDiscountVoucherDto> challengesData) {
        if (challengesData == null) {
            return;
        }
        discountData.clear();
        discountData.addAll(challengesData);
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, since the layout of all rows depends on this one value.
     */
    public void setType(int type) {
        this.viewType = type;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final PackageDiscountViewHolder holder, int position) {
        // The listeners are set again on each bind, so each closure uses the holder it is bound
        // to.
        holder.copyBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String copyStr = holder.voucherCodeTv.getText().toString();
                ClipboardManager cm = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has an empty label and holds only the text the code TextView currently
                // shows, which is set from the voucher's code below; a success toast follows the
                // copy.
                ClipData mClipData = ClipData.newPlainText("", copyStr);
                cm.setPrimaryClip(mClipData);
                TipHelper.showToast(holder.itemView.getContext(), holder.itemView.getContext().getString(
                        HomeResources.StringRes2.nsmd_package_discount_card_copy_code_success));
            }
        });

        holder.termConditionTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.clickTip();
                }
            }
        });

        // position indexes discountData directly, so the list must not change without a notify
        // call or the index can go out of range.
        holder.valueTv.setText(discountData.get(position).discountAmount);
        holder.voucherCodeTv.setText(discountData.get(position).code);
        // Expired rows skip the date and keep whatever their layout defines.
        if (viewType == TYPE_CURRENT_VOUCHER) {
            holder.expireDateTv.setText(handleExpireDate(discountData.get(position)));
        }
    }

    @NonNull
    @Override
    public PackageDiscountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout follows the adapter-wide field. getItemViewType returns that field, so a
        // holder is only reused for rows of the type it was created for. Any unknown type falls
        // back to the current-voucher layout.
        if (this.viewType == TYPE_CURRENT_VOUCHER) {
            return new PackageDiscountViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    HomeResources.Layout2.view_package_discount_item, parent, false));
        } else if (this.viewType == TYPE_EXPIRED_VOUCHER) {
            return new PackageDiscountViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    HomeResources.Layout2.view_package_discount_expired_item, parent, false));
        } else {
            return new PackageDiscountViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    HomeResources.Layout2.view_package_discount_item, parent, false));
        }
    }

    /**
     * Returns the same value for every position; onCreateViewHolder uses it to choose the layout.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return discountData.size();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
