/*
 * Shows a single campaign's budget card, built in code as an AdsSingleCampaignEditCard. The
 * listener given to the delegate is copied into each ViewHolder it builds. Each bind sets the
 * card's edit status, then its data, then attaches that listener. EditCardModifyListener is the
 * callback type the card receives for active-state and budget changes.
 */
package com.global.seller.center.business.ads.view.adapter.delegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.AdsBudgetEditCardBean;
import com.global.seller.center.business.ads.view.widget.AdsSingleCampaignEditCard;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.microsoft.clarity.qe.a;

public class AdsBudgetEditCardDelegate extends a {

    public EditCardModifyListener modifyListener;

    public AdsBudgetEditCardDelegate(EditCardModifyListener modifyListener) {
        this.modifyListener = modifyListener;
    }

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        AdsSingleCampaignEditCard campaignEditCard = new AdsSingleCampaignEditCard(parent.getContext());
        campaignEditCard.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(campaignEditCard, modifyListener);
    }

    public static class ViewHolder extends BaseViewHolder<AdsBudgetEditCardBean> {

        public EditCardModifyListener modifyListener;

        public ViewHolder(@NonNull View itemView, EditCardModifyListener modifyListener) {
            super(itemView);
            this.modifyListener = modifyListener;
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, AdsBudgetEditCardBean bean, int position) {
            if (itemView instanceof AdsSingleCampaignEditCard) {
                AdsSingleCampaignEditCard singleCampaignEditCard = (AdsSingleCampaignEditCard) itemView;
                // Edit state is read from bean.editing on every bind, so a recycled card does not
                // keep the mode of the item it showed before.
                singleCampaignEditCard.setEditStatus(bean.editing);
                singleCampaignEditCard.setData(bean);
                // The listener is reattached on each bind; every holder built by one delegate
                // receives the same listener object.
                singleCampaignEditCard.setModifyBudgetListener(modifyListener);
            }
        }
    }

    public interface EditCardModifyListener {
        void handleActive(boolean active);

        void callbackBudget(int budget);
    }
}
