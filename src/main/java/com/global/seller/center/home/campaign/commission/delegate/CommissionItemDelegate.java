/*
 * Renders one product row of a campaign commission list: image, name, price, stock, a selection
 * checkbox, an error line and one inflated sub-view per commission-waive tier. The delegate hands
 * its SelectItemListener to each ViewHolder it creates, and bindItem fills the row from
 * ProductItemData, then rebuilds the tier views. Tier state lives on the CommissionItemInfo
 * objects themselves. Tapping a tier's checkbox marks that tier selected and rebuilds all tier
 * views, typing into a tier's input writes its customPrice, and losing focus reports the product
 * through updateCommissionDiscountPrice. buildPriceRange also writes minPrice and maxPrice onto
 * each tier as it labels it.
 */
package com.global.seller.center.home.campaign.commission.delegate;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.home.R;
import com.global.seller.center.home.campaign.commission.dto.CommissionItemInfo;
import com.global.seller.center.home.campaign.dto.ProductItemData;
import com.global.seller.center.home.databinding.ViewCampaignCommissionItemBinding;
import com.global.seller.center.home.databinding.ViewCommissionSubItemBinding;
import com.microsoft.clarity.qe.a;
import com.microsoft.clarity.rg.c;
import com.taobao.phenix.intf.Phenix;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.List;

public class CommissionItemDelegate extends a {
    /**
     * Shared by every ViewHolder this delegate creates; a null listener stops row toggling and
     * silences all callbacks.
     */
    public SelectItemListener listener;

    public CommissionItemDelegate(SelectItemListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(ViewCampaignCommissionItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false), listener);
    }


    /**
     * Row callbacks: a product toggled at an adapter position, a tier or custom price that may
     * change the discount price, and a tier input gaining focus.
     */
    public interface SelectItemListener {
        void selectCommissionProductItem(int index, ProductItemData productItemData);

        void updateCommissionDiscountPrice(ProductItemData productItemData);

        void focusInput(View inputView);
    }


    public static class ViewHolder extends ViewBindingViewHolder<ProductItemData, ViewCampaignCommissionItemBinding> {


        public SelectItemListener listener;

        public ViewHolder(@NonNull ViewCampaignCommissionItemBinding binding, SelectItemListener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, ProductItemData data, int position) {
            // Returns at once on null data, so a recycled view keeps whatever it showed before.
            if (data == null) {
                return;
            }
            Phenix.instance().load(data.imgUrl).into(binding.productImage);
            binding.productName.setText(data.name);
            binding.currentPrice.setText(data.currentPrice);
            binding.currentStock.setText(data.currentStock);
            // Selection is shown through the view's selected state, and data.isSelected holds the
            // truth it mirrors.
            binding.checkbox.setSelected(data.isSelected);

            // The handler captures this bind's data and position; the next bind replaces it.
            binding.checkbox.setOnClickListener(v -> {
                toggleSelected(data, position, v);
            });


            if (data.hasError) {
                binding.errorTip.setVisibility(View.VISIBLE);
                binding.errorTip.setText(data.errorMsg);
            } else {
                binding.errorTip.setVisibility(View.GONE);
            }

            List<CommissionItemInfo> tierList = data.commissionWaiveTierList;

            // With no tiers, tier views left over from a recycled row are removed and tier binding
            // is skipped.
            if (tierList == null || tierList.isEmpty()) {
                binding.commissionContainer.removeAllViews();
                return;
            }

            bindCommissionTiers(data, data.commissionWaiveTierList);

        }

        private void toggleSelected(ProductItemData data, int position, View view) {
            if (listener == null) {
                return;
            }
            // Flips data.isSelected before notifying, so the listener receives the already-updated
            // item; without a listener the tap changes nothing.
            boolean selected = !data.isSelected;
            data.isSelected = selected;
            binding.checkbox.setSelected(selected);
            listener.selectCommissionProductItem(position, data);
        }


        public final void bindCommissionTiers(ProductItemData data, List<CommissionItemInfo> commissionList) {
            // Clears old tier views so repeated binds and tier reselection don't stack duplicates.
            if (binding.commissionContainer.getChildCount() > 0) {
                binding.commissionContainer.removeAllViews();
            }

            for (int i = 0; i < commissionList.size(); i++) {
                // The row root is passed only for layout params; the view is added to
                // commissionContainer further down.
                ViewCommissionSubItemBinding subItemBinding = ViewCommissionSubItemBinding.inflate(LayoutInflater.from(itemView.getContext()), binding.getRoot(), false);
                CommissionItemInfo info = commissionList.get(i);
                subItemBinding.checkBox.setSelected(info.selected);
                subItemBinding.currencyBox.setText(data.currency);
                String price = buildPriceRange(info, i, commissionList);
                subItemBinding.priceTip.setText(price);
                // -1 means no custom price, so the range label becomes the hint; otherwise the
                // stored integer fills the field.
                if (-1 == info.customPrice) {
                    subItemBinding.input.setHint(price);
                } else {
                    subItemBinding.input.setText(info.customPrice + "");
                }

                subItemBinding.input.setOnClickListener(v -> {
                    focusInputField(subItemBinding, v);
                });

                subItemBinding.input.setTextSize(c.a(4.0F));
                // commissionOff is shown as a percentage: times 100, then formatted to at most two
                // decimals, so 0.125 shows as "12.5%" and 0.1 as "10%".
                BigDecimal bigDecimal = new BigDecimal(info.commissionOff * 100);
                Format format = new DecimalFormat(",###,##0.##");
                subItemBinding.cutOff.setText(String.format(binding.getRoot().getContext().getString(R.string.campaign_commission_on_commission_value), format.format(bigDecimal) + "%"));
                subItemBinding.cutOff.setTextSize(c.a(4.0F));
                subItemBinding.cutOffTip.setTextSize(c.a(4.0F));
                // Only the selected tier accepts a custom price.
                subItemBinding.input.setEnabled(info.selected);
                binding.commissionContainer.addView(subItemBinding.getRoot());
                // Effectively final copy of i, which the lambdas and TextWatcher below need in
                // order to capture it.
                int index = i;
                subItemBinding.checkBox.setOnClickListener(v -> {
                    onCommissionSelected(data, index, commissionList, v);
                });

                subItemBinding.input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clearing the field restores the range hint and the -1 sentinel.
                        if (TextUtils.isEmpty(s)) {
                            String hint = buildPriceRange(info, index, commissionList);
                            subItemBinding.input.setHint(hint);
                            info.customPrice = -1;
                            return;
                        }
                        int number = -1;
                        try {
                            // Non-numeric or out-of-int-range text fails to parse and drops
                            // the custom price back to -1.
                            number = Integer.parseInt(s.toString());
                        } catch (Exception e) {
                            info.customPrice = -1;
                            return;
                        }
                        info.customPrice = number;
                    }
                });

                subItemBinding.input.setOnFocusChangeListener((vv, hasFocus) -> {
                    onInputFocusChanged(data, subItemBinding, vv, hasFocus);
                });

            }
        }

        private void focusInputField(ViewCommissionSubItemBinding subItemBinding, View view) {
            // Focuses the input first so the soft keyboard opens for it.
            subItemBinding.input.requestFocus();
            InputMethodManager manager = (InputMethodManager) binding.getRoot().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(subItemBinding.input, InputMethodManager.SHOW_IMPLICIT);
        }

        private void onInputFocusChanged(ProductItemData data, ViewCommissionSubItemBinding subItemBinding, View vv, boolean hasFocus) {
            // A typed price is reported when the field loses focus; the range tip is visible only
            // while the field has focus.
            if (!hasFocus) {
                if (listener != null) {
                    listener.updateCommissionDiscountPrice(data);
                }
                subItemBinding.priceTip.setVisibility(View.GONE);
            } else {
                if (listener != null) {
                    listener.focusInput(vv);
                }
                subItemBinding.priceTip.setVisibility(View.VISIBLE);
            }
        }

        private void onCommissionSelected(ProductItemData data, int position, List<CommissionItemInfo> commissionList, View v) {
            // The selection and the rebuilt tier views are in place before the listener is told,
            // so it reads the new selection from data.
            selectTier(data, position, commissionList);
            if (listener != null) {
                listener.updateCommissionDiscountPrice(data);
            }
        }


        public final void selectTier(ProductItemData data, int selectPosition, List<CommissionItemInfo> commissionList) {
            // A null list or an out-of-range index leaves the selection unchanged.
            if (commissionList == null || selectPosition < 0 || selectPosition >= commissionList.size()) {
                return;
            }
            for (int i = 0; i < commissionList.size(); i++) {
                CommissionItemInfo commissionItemInfo = commissionList.get(i);
                // Exactly one tier ends up selected; selecting index 1 of three clears 0 and 2.
                commissionItemInfo.selected = (i == selectPosition);
            }

            // Re-renders all tiers so checkboxes and input enabling match the new selection.
            bindCommissionTiers(data, commissionList);
        }


        // Builds the tier's price range label and stores its min/max bounds on the tier
        public final String buildPriceRange(CommissionItemInfo info, int index, List<CommissionItemInfo> commissionList) {
            // Each lower bound is one above the next tier's price. With prices 100, 50, 20, index
            // 0 gives "100 - 51" with min 51, and the last tier gives "<= 20" with min 0. If the
            // next price plus one exceeds this one, the range collapses to "100 - 100". Prices are
            // truncated to int, and max is always this tier's own price.
            String price = "" + (int) info.price;
            String text = "";
            if (index + 1 < commissionList.size()) {
                if (commissionList.get(index + 1).price + 1 <= commissionList.get(index).price) {
                    text = price + " - " + ((int) (commissionList.get(index + 1).price + 1));
                    commissionList.get(index).minPrice =(int) (commissionList.get(index + 1).price + 1);
                } else {
                    text = price + " - " + price;
                    commissionList.get(index).minPrice =(int)info.price;
                }
            } else {
                text = "<= " + price;
                commissionList.get(index).minPrice =0;
            }

            commissionList.get(index).maxPrice = (int)info.price;

            return text;
        }


    }


}
