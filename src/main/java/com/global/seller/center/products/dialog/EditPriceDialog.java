/*
 * Price variant of the edit sheet: it shows one PriceView card per SKU and a switch that, when on,
 * mirrors every price and date edit made in one card into all the others. Turning the switch on
 * installs sync listeners on every card, each anchored to its own card; turning it off removes
 * them. Submit shows loading and sends the whole optValue to the presenter as a price edit, and
 * EditDialog handles the result.
 */
package com.global.seller.center.products.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.global.seller.center.products.R;
import com.global.seller.center.products.data.beans.EditPriceSku;
import com.global.seller.center.products.data.beans.OptValue;
import com.global.seller.center.products.data.beans.Product;
import com.global.seller.center.products.data.beans.TabItem;
import com.global.seller.center.products.widget.PriceView;
import com.microsoft.clarity.ne.b;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

public class EditPriceDialog extends EditDialog<EditPriceSku> {

    /**
     * Mirrors the switch. It starts false, so no sync listeners exist until the switch is first
     * turned on.
     */
    public boolean batchMode;

    public EditPriceDialog(@NonNull Context context, TabItem tabItem, Product product, OptValue<EditPriceSku> optValue, int position) {
        super(context, tabItem, product, optValue, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.sameSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores a callback that does not change the mode, so listeners are not installed
                // twice.
                if (batchMode == isChecked) {
                    return;
                }
                batchMode = isChecked;
                int childCount = binding.content.getChildCount();
                if (isChecked) {
                    for (int i = 0; i < childCount; i++) {
                        PriceView priceView = (PriceView) binding.content.getChildAt(i);
                        // Each card gets two watchers. The one for the regular price writes
                        // skuPrice in the other cards, and the one for the special price writes
                        // salePrice.
                        priceView.setTextWatcher(new PriceSyncWatcher(priceView, false));
                        priceView.setSpecialTextWatcher(new PriceSyncWatcher(priceView, true));
                        priceView.setOnDateChangedListener(new DateRangeSyncListener(priceView));
                    }
                } else {
                    for (int i = 0; i < childCount; i++) {
                        PriceView priceView = (PriceView) binding.content.getChildAt(i);
                        // Passing null removes the sync listeners, so later edits stay in their
                        // own card.
                        priceView.setTextWatcher(null);
                        priceView.setSpecialTextWatcher(null);
                        priceView.setOnDateChangedListener(null);
                    }
                }
            }
        });

        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != presenter) {
                    showLoading();
                    // true marks a price edit; EditStockDialog passes false. The tab name, product
                    // status and id come from the objects the dialog was built with.
                    presenter.submitEdit(getContext(), true, tabItem.tabName, product.status, product.productId, optValue);
                }
            }
        });

        binding.toolbar.setTitle(R.string.products_edit_price);
        binding.switchNameTv.setText(R.string.products_set_same_price);
        // The same-price switch is shown only with two or more SKUs, since a single SKU has
        // nothing to sync with.
        binding.switchLayout.setVisibility(optValue.sku.size() > 1 ? View.VISIBLE : View.GONE);
        binding.content.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Dividers appear only between cards, never before the first or after the last.
        binding.content.setDividerDrawable(new b(0, DisplayMetricsUtil.dpToPx(12)));

        // Sizes are given in dp and converted to pixels: 8 for side margins, 6 for corners, 1 for
        // the stroke and 10 for padding.
        int margin = DisplayMetricsUtil.dpToPx(8);
        int corner = DisplayMetricsUtil.dpToPx(6);
        int strokeWidth = DisplayMetricsUtil.dpToPx(1);
        int padding = DisplayMetricsUtil.dpToPx(10);
        // Cards are added in SKU order, so child i shows optValue.sku.get(i). The sync code casts
        // every child of content to PriceView, so nothing else may be added there.
        for (int i = 0; i < optValue.sku.size(); i++) {
            EditPriceSku sku = optValue.sku.get(i);
            PriceView view = new PriceView(getContext());
            view.setShapeAppearanceModel(
                    view.getShapeAppearanceModel().toBuilder()
                            .setAllCornerSizes(corner)
                            .build()
            );
            view.setStrokeWidth(strokeWidth);
            view.setStrokeColorResource(R.color.black_a10);
            view.setPaddingRelative(padding, padding, padding, padding);
            view.setSpecial(true);
            view.bindSku(sku);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginStart(margin);
            layoutParams.setMarginEnd(margin);
            binding.content.addView(view, layoutParams);
        }
    }

    /**
     * Copies the edited text of the anchor card into the same field of every other card's SKU and
     * asks each of those cards to redraw.
     */
    public class PriceSyncWatcher implements TextWatcher {
        public final View anchorView;
        public final boolean special;

        private PriceSyncWatcher(View anchorView, boolean special) {
            this.anchorView = anchorView;
            this.special = special;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed first, so an entry of " 12.50 " reaches the other cards as
            // "12.50". A null Editable sets the field to null.
            String str = null == s ? null : s.toString().trim();
            int childCount = binding.content.getChildCount();
            if (special) {
                for (int i = 0; i < childCount; i++) {
                    PriceView priceView = (PriceView) binding.content.getChildAt(i);
                    // The anchor card is skipped, so the card being typed into is never rewritten.
                    if (priceView != anchorView) {
                        priceView.getSku().salePrice = str;
                        priceView.notifySkuChanged();
                    }
                }
            } else {
                for (int i = 0; i < childCount; i++) {
                    PriceView priceView = (PriceView) binding.content.getChildAt(i);
                    if (priceView != anchorView) {
                        priceView.getSku().skuPrice = str;
                        priceView.notifySkuChanged();
                    }
                }
            }
        }
    }

    /**
     * Applies the same mirroring to the special-price date range: a start change sets every other
     * card's start, and an end change sets its end, both with the same timestamp.
     */
    public class DateRangeSyncListener implements PriceView.OnDateChangedListener {
        public final View anchorView;

        private DateRangeSyncListener(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public void onDateChanged(boolean start, long timeStamp) {
            int childCount = binding.content.getChildCount();
            if (start) {
                for (int i = 0; i < childCount; i++) {
                    PriceView priceView = (PriceView) binding.content.getChildAt(i);
                    if (priceView != anchorView) {
                        priceView.getSku().setStart(timeStamp);
                        priceView.notifySkuChanged();
                    }
                }
            } else {
                for (int i = 0; i < childCount; i++) {
                    PriceView priceView = (PriceView) binding.content.getChildAt(i);
                    if (priceView != anchorView) {
                        priceView.getSku().setEnd(timeStamp);
                        priceView.notifySkuChanged();
                    }
                }
            }
        }
    }
}
