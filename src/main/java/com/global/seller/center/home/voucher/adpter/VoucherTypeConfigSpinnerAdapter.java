/*
 * Drop-down variant of ConfigSpinnerAdapter for choosing a voucher type, using its own row layout
 * with an icon and an optional recommendation label. After the base binding, each row gets
 * vertical padding based on its place in the list, an icon chosen from the item's code, and a
 * label that appears only when the item has a title.
 */
package com.global.seller.center.home.voucher.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.voucher.mode.resp.VoucherConfig;
import com.microsoft.clarity.gf.DimensionUtil;

import java.util.List;

public class VoucherTypeConfigSpinnerAdapter<T> extends ConfigSpinnerAdapter<T> {

    /**
     * Pixel sizes are converted from dp once in the constructor, so binding does no conversion.
     */
    private final int mDp12;
    private final int mDp18;
    private final int mDp13;

    public VoucherTypeConfigSpinnerAdapter(@NonNull Context context, @NonNull List<VoucherConfig.Item<T>> objects, boolean areAllItemsEnabled) {
        super(context, objects, areAllItemsEnabled);
        mDp12 = DimensionUtil.dpToPx(context, 12);
        mDp13 = DimensionUtil.dpToPx(context, 13);
        mDp18 = DimensionUtil.dpToPx(context, 18);
        // Replaces the drop-down layout set by the base constructor.
        setDropDownViewResource(HomeResources.Layout2.item_voucher_spinner_voucher_type_drop_down_item_view);
    }

    @Override
    public void bindDropDownItemView(View view, VoucherConfig.Item<T> item, int position) {
        super.bindDropDownItemView(view, item, position);
        // Only the first row gets top padding and only the last row bottom padding, which spaces
        // the list as a whole. Middle rows are reset to zero because recycled views may carry
        // earlier padding. With a single item, position 0 takes the first branch and gets top
        // padding only.
        if (position == 0) {
            view.setPaddingRelative(view.getPaddingStart(), mDp12, view.getPaddingEnd(), 0);
        } else if (position == getCount() - 1) {
            view.setPaddingRelative(view.getPaddingStart(), 0, view.getPaddingEnd(), mDp12);
        } else {
            view.setPaddingRelative(view.getPaddingStart(), 0, view.getPaddingEnd(), 0);
        }

        AppCompatImageView iconImg = view.findViewById(HomeResources.Id.icon_img);
        // Items whose code is "code" get the code icon; every other code, including null, gets the
        // collectable icon.
        if ("code".equals(item.code)) {
            iconImg.setImageResource(HomeResources.DrawableRes2.ssu_tools_voucher_type_code);
        } else {
            iconImg.setImageResource(HomeResources.DrawableRes2.ssu_tools_voucher_type_collectable);
        }

        AppCompatTextView recommendTv = view.findViewById(HomeResources.Id.recommend_tv);
        ViewGroup titleParent = view.findViewById(HomeResources.Id.title_parent);
        // Without a title, the label is hidden and the title block gets 18dp padding top and
        // bottom. With a title, the bottom padding shrinks to 13dp and the label shows the title.
        if (TextUtils.isEmpty(item.title)) {
            titleParent.setPaddingRelative(titleParent.getPaddingStart(), mDp18,
                    titleParent.getPaddingEnd(), mDp18);
            recommendTv.setVisibility(View.GONE);
        } else {
            titleParent.setPaddingRelative(titleParent.getPaddingStart(), mDp18,
                    titleParent.getPaddingEnd(), mDp13);
            recommendTv.setText(item.title);
            recommendTv.setVisibility(View.VISIBLE);
        }
    }
}
