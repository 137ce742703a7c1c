/*
 * Stock variant of the edit sheet: it shows one StockView card per SKU and a switch that, when on,
 * copies the stock text typed in one card into every other card. The switch installs and removes
 * the sync watchers. Submit runs calculate on each SKU, then sends optValue to the presenter as a
 * stock edit, and EditDialog handles the result.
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
import com.global.seller.center.products.data.beans.EditStockSku;
import com.global.seller.center.products.data.beans.OptValue;
import com.global.seller.center.products.data.beans.Product;
import com.global.seller.center.products.data.beans.TabItem;
import com.global.seller.center.products.widget.StockView;
import com.microsoft.clarity.ne.b;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

public class EditStockDialog extends EditDialog<EditStockSku> {

    /**
     * Mirrors the switch; sync watchers exist only while it is true.
     */
    public boolean batchMode = false;

    public EditStockDialog(@NonNull Context context, TabItem tabItem, Product product, OptValue<EditStockSku> optValue, int position) {
        super(context, tabItem, product, optValue, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.sameSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A callback that does not change the mode returns early, so watchers are not
                // replaced needlessly.
                if (batchMode == isChecked) {
                    return;
                }
                batchMode = isChecked;
                int childCount = binding.content.getChildCount();
                if (isChecked) {
                    for (int i = 0; i < childCount; i++) {
                        StockView stockView = (StockView) binding.content.getChildAt(i);
                        // Each card's watcher is anchored to that card, so a change is pushed to
                        // all other cards but never back to its source.
                        stockView.setTextWatcher(new StockSyncWatcher(stockView));
                    }
                } else {
                    for (int i = 0; i < childCount; i++) {
                        StockView stockView = (StockView) binding.content.getChildAt(i);
                        // Null detaches the watcher, ending the sync for that card.
                        stockView.setTextWatcher(null);
                    }
                }
            }
        });
        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != presenter) {
                    showLoading();
                    // calculate runs on every SKU before the request is sent, so whatever it
                    // derives reflects the latest input.
                    for (EditStockSku sku : optValue.sku) {
                        sku.calculate();
                    }
                    // false marks a stock edit; the price dialog passes true here.
                    presenter.submitEdit(getContext(), false, tabItem.tabName, product.status, product.productId, optValue);
                }
            }
        });

        binding.toolbar.setTitle(R.string.products_edit_stock);
        binding.switchNameTv.setText(R.string.products_set_same_stock);
        // The switch is hidden when there is a single SKU, since there is no other card to copy
        // to.
        binding.switchLayout.setVisibility(optValue.sku.size() > 1 ? View.VISIBLE : View.GONE);
        binding.content.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        binding.content.setDividerDrawable(new b(0, DisplayMetricsUtil.dpToPx(12)));

        int margin = DisplayMetricsUtil.dpToPx(8);
        int corner = DisplayMetricsUtil.dpToPx(6);
        int strokeWidth = DisplayMetricsUtil.dpToPx(1);
        int padding = DisplayMetricsUtil.dpToPx(10);
        // Cards follow SKU order. Every child of content must be a StockView, because the watcher
        // casts each child.
        for (int i = 0; i < optValue.sku.size(); i++) {
            EditStockSku sku = optValue.sku.get(i);
            StockView view = new StockView(getContext());
            view.setShapeAppearanceModel(
                    view.getShapeAppearanceModel().toBuilder()
                            .setAllCornerSizes(corner)
                            .build()
            );
            view.setStrokeWidth(strokeWidth);
            view.setStrokeColorResource(R.color.black_a10);
            view.setPaddingRelative(padding, padding, padding, padding);
            view.bindSku(sku);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginStart(margin);
            layoutParams.setMarginEnd(margin);
            binding.content.addView(view, layoutParams);
        }
    }

    /**
     * Copies the text of the anchor card into every other card's SKU as its modify-stock value and
     * asks each of those cards to redraw.
     */
    public class StockSyncWatcher implements TextWatcher {
        public final View anchorView;

        private StockSyncWatcher(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int childCount = binding.content.getChildCount();
            for (int i = 0; i < childCount; i++) {
                StockView stockView = (StockView) binding.content.getChildAt(i);
                if (stockView != anchorView) {
                    // The text is stored as typed, without trimming. A null Editable becomes an
                    // empty string, so clearing one card sets "" in all the others.
                    stockView.getSku().setModifyStockDesc(null == s ? "" : s.toString());
                    stockView.notifySkuChanged();
                }
            }
        }
    }

}
