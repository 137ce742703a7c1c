/*
 * Shows an empty-state row. The ads_empty_item_layout layout is inflated and given a top margin,
 * and binding overwrites its text only when AdsEmptyInfo carries a non-empty emptyTip.
 */
package com.global.seller.center.business.ads.view.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.AdsEmptyInfo;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.qe.a;

public class AdsEmptyDelegate extends a {

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout root's own layout attributes are not turned
        // into params; the RecyclerView.LayoutParams set just below supply the width, height and
        // margin instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_empty_item_layout, null);
        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DisplayMetricsUtil.dpToPx(12);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseViewHolder<AdsEmptyInfo> {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, AdsEmptyInfo info, int position) {
            // With a null or empty emptyTip the TextView is left alone, so it keeps the layout's
            // default text or, on a recycled holder, the tip of the previous item.
            if (!TextUtils.isEmpty(info.emptyTip)) {
                TextView emptyText = itemView.findViewById(R.id.ads_empty_item_text);
                emptyText.setText(info.emptyTip);
            }
        }
    }
}
