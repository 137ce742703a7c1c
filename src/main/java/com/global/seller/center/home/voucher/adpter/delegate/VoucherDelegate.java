/*
 * Binds voucher list rows in a RecyclerView: the delegate inflates the row layout and creates a
 * ViewHolder, the holder's constructor wires every click handler once, and bindItem fills text,
 * colors and visibility from one ShowVoucher. Each handler reads the holder's currently bound item
 * at click time and forwards it to the host's OnClickListener, choosing the callback from the
 * item's state. The DateFormat and listener given to the delegate are shared by every holder it
 * creates.
 */
package com.global.seller.center.home.voucher.adpter.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.databinding.ItemVoucherVoucherBinding;
import com.global.seller.center.home.voucher.mode.resp.ShowVoucher;
import com.microsoft.clarity.qe.a;
import com.microsoft.clarity.xe.b;

import java.text.DateFormat;

public class VoucherDelegate extends a {

    public final DateFormat dateFormat;
    public final OnClickListener clickListener;

    public VoucherDelegate(DateFormat dateFormat, OnClickListener clickListener) {
        this.dateFormat = dateFormat;
        this.clickListener = clickListener;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself later;
     * viewType is ignored, so every holder made here uses the same row layout.
     */
    @NonNull
    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        ItemVoucherVoucherBinding binding = ItemVoucherVoucherBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new ViewHolder(binding, dateFormat, clickListener);
    }

    /**
     * Row actions reported to the host; the holder picks which callback to call from the item's
     * flags, so one button can lead to two different callbacks.
     */
    public interface OnClickListener {

        void onView(ShowVoucher voucher);

        void onEdit(ShowVoucher voucher);

        void onDeactivate(ShowVoucher voucher);

        void onActivate(ShowVoucher voucher);

        void onShare(ShowVoucher voucher);
    }

    public static class ViewHolder extends ViewBindingViewHolder<ShowVoucher, ItemVoucherVoucherBinding> {

        public final DateFormat dateFormat;

        public ViewHolder(
                @NonNull ItemVoucherVoucherBinding binding,
                DateFormat dateFormat,
                OnClickListener listener
        ) {
            super(binding);
            this.dateFormat = dateFormat;

            // Listeners are set once per holder, not in bindItem, and read the item field when
            // clicked, so a recycled holder reports whichever voucher it shows now; clicks are
            // dropped unless hasValidPosition() holds and an item has been bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasValidPosition() && null != item) {
                        listener.onView(item);
                    }
                }
            });
            // This button doubles as edit or view: isCanEdit selects onEdit, otherwise onView,
            // matching the label that bindItem chooses from the same flag.
            binding.viewBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasValidPosition() && null != item) {
                        if (item.isCanEdit()) {
                            listener.onEdit(item);
                        } else {
                            listener.onView(item);
                        }
                    }
                }
            });
            binding.shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasValidPosition() && null != item) {
                        listener.onShare(item);
                    }
                }
            });
            // A deactivated voucher gets onActivate and any other state gets onDeactivate; the
            // button's label is chosen separately in bindItem from isActivated.
            binding.deactivateOrActivateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasValidPosition() && null != item) {
                        if (item.isDeactivated()) {
                            listener.onActivate(item);
                        } else {
                            listener.onDeactivate(item);
                        }
                    }
                }
            });
        }

        /**
         * Every view whose text or visibility depends on the item is set in both branches of each
         * check, because holders are recycled and would otherwise keep a previous voucher's state.
         */
        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, ShowVoucher item, int position) {
            Context context = itemView.getContext();

            // Example: applyToDesc "A" and channelTypeDesc "B" show as "A | B".
            binding.channelTv.setText(String.format("%s | %s", item.applyToDesc, item.channelTypeDesc));

            //有效期
            String startTime = dateFormat.format(item.getValidFromDate());
            String endTime = dateFormat.format(item.getValidToDate());
            binding.timeTv.setText(String.format("%s - %s", startTime, endTime));

            //操作按钮
            int viewBtnTextId = item.isCanEdit() ?
                    HomeResources.StringRes2.ssu_tools_voucher_edit : HomeResources.StringRes2.ssu_tools_voucher_home_view;
            binding.viewBtn.setText(viewBtnTextId);

            //有效期标签
            int tagBackgroundColor, tagTextColor;
            // Checks run in the order ongoing, not started, expired; a voucher matching none of
            // them falls through to the deactivated colors.
            if (item.isOngoing()) {
                tagBackgroundColor = HomeResources.ColorRes2.voucher_status_ongoing_bg;
                tagTextColor = HomeResources.ColorRes2.voucher_status_ongoing_text;
            } else if (item.isNotStarted()) {
                tagBackgroundColor = HomeResources.ColorRes2.voucher_status_not_started_bg;
                tagTextColor = HomeResources.ColorRes2.voucher_status_not_started_text;
            } else if (item.isExpired()) {
                tagBackgroundColor = HomeResources.ColorRes2.voucher_status_expired_bg;
                tagTextColor = HomeResources.ColorRes2.voucher_status_expired_text;
            } else {
                tagBackgroundColor = HomeResources.ColorRes2.voucher_status_deactivated_bg;
                tagTextColor = HomeResources.ColorRes2.voucher_status_deactivated_text;
            }
            // The color ids are resolved to ColorStateLists and the background is applied as a
            // tint, so the tag keeps its own background drawable and only its color changes.
            ViewCompat.setBackgroundTintList(binding.tagTv, ContextCompat.getColorStateList(binding.tagTv.getContext(), tagBackgroundColor));
            binding.tagTv.setTextColor(ContextCompat.getColorStateList(binding.tagTv.getContext(), tagTextColor));
            binding.tagTv.setText(item.showStatusDesc);

            //分享按钮
            if (item.shareAble) {
                binding.shareBtn.setVisibility(View.VISIBLE);
            } else {
                binding.shareBtn.setVisibility(View.GONE);
            }

            //失效/生效按钮
            if (item.changeStatusAble) {
                // The label says deactivate when the voucher is activated and activate otherwise;
                // the button exists only when changeStatusAble is set.
                binding.deactivateOrActivateBtn.setText(item.isActivated() ?
                        HomeResources.StringRes2.ssu_tools_voucher_home_deactivate : HomeResources.StringRes2.ssu_tools_voucher_home_activite);
                binding.deactivateOrActivateBtn.setVisibility(View.VISIBLE);
            } else {
                binding.deactivateOrActivateBtn.setVisibility(View.GONE);
            }

            //代金卷码  自由分发不会有代金卷码
            if (item.isCollectable()) {
                // Collectable vouchers hide the code text and show the space view in its place;
                // other vouchers format voucherCode into the code string resource.
                binding.codeTv.setVisibility(View.GONE);
                binding.space.setVisibility(View.VISIBLE);
            } else {
                binding.codeTv.setVisibility(View.VISIBLE);
                binding.space.setVisibility(View.GONE);
                binding.codeTv.setText(context.getString(HomeResources.StringRes2.ssu_yools_voucher_home_code, item.voucherCode));
            }

            //标题
            binding.nameTv.setText(item.name);

            //描述
            b builder = b.D3(context.getString(HomeResources.StringRes2.ssu_tools_voucher_home_min_order_value))
                    .t(context, item.minOrderAmount + " " + item.currency, HomeResources.ColorRes2.voucher_major_text_color)
                    .c(", ")
                    .c(context.getString(HomeResources.StringRes2.ssu_tools_voucher_home_discount_value));

            // Percentage vouchers show discountValue with a percent sign, others with the
            // currency, e.g. a value of 10 gives "10%" or "10 USD".
            if (item.isPercentage()) {
                builder.t(context, item.discountValue + "%", HomeResources.ColorRes2.voucher_major_text_color);
            } else {
                builder.t(context, item.discountValue + " " + item.currency, HomeResources.ColorRes2.voucher_major_text_color);
            }

            builder.b('\n');

            // The maximum-discount part appears only for percentage vouchers whose
            // maxDiscountAmount is non-null and above zero; the null check comes first so unboxing
            // for the comparison cannot throw.
            if (item.isPercentage() && null != item.maxDiscountAmount && item.maxDiscountAmount > 0) {
                builder.c(context.getString(HomeResources.StringRes2.ssu_tools_voucher_home_max_discount_value))
                        .t(context, item.maxDiscountAmount + " " + item.currency, HomeResources.ColorRes2.voucher_major_text_color)
                        .c(" | ");
            }

            // usageLimit is converted with String.valueOf, and the quantity part is always added
            // last.
            builder.c(context.getString(HomeResources.StringRes2.ssu_tools_voucher_home_quantity))
                    .t(context, String.valueOf(item.usageLimit), HomeResources.ColorRes2.voucher_major_text_color)
                    .J2(binding.descTv);
        }

    }
}
