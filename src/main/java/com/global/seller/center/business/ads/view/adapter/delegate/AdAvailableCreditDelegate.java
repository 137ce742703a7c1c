/*
 * Turns an AdsAvailableCreditBean row into an AdsCreditCardView. The override of a builds a
 * full-width card in code without inflating a layout, and the nested ViewHolder hands the bean to
 * that card on each bind.
 */
package com.global.seller.center.business.ads.view.adapter.delegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.AdsAvailableCreditBean;
import com.global.seller.center.business.ads.view.widget.AdsCreditCardView;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.microsoft.clarity.qe.a;

public class AdAvailableCreditDelegate extends a {


    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        AdsCreditCardView creditCardView = new AdsCreditCardView(parent.getContext());
        // RecyclerView.LayoutParams are set here because the view is built with no parent; the
        // width fills the list and the height wraps the card's content.
        creditCardView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(creditCardView);
    }

    public static class ViewHolder extends BaseViewHolder<AdsAvailableCreditBean> {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, AdsAvailableCreditBean bean, int position) {
            // The instanceof check skips binding when the holder wraps some other view, which is
            // then left unchanged.
            if (itemView instanceof AdsCreditCardView) {
                AdsCreditCardView cardView = (AdsCreditCardView) itemView;
                cardView.setData(bean);
            }
        }
    }
}
