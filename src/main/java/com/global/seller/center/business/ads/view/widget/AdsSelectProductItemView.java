/*
 * Adapts the shared product-selection row for ads. It relabels the inherited ID, quantity and
 * price title views and appends a row showing a views label and its value. It then fills that
 * value and the ID from the item data. handleExtraView creates mProductViewsTv, so setData needs
 * it to have run first.
 */
package com.global.seller.center.business.ads.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.seller.center.middleware.ui.view.productview.CommonSelectProductItemView;
import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

public class AdsSelectProductItemView extends CommonSelectProductItemView {

    /**
     * Value view of the appended views row; it stays null until handleExtraView creates it.
     */
    private TextView mProductViewsTv;

    public AdsSelectProductItemView(Context context) {
        super(context);
    }

    public AdsSelectProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdsSelectProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void handleExtraView() {
        // The category title slot is reused to label the product ID, matching the ID written into
        // its value view in setData.
        skuCategoryTitleTv.setText(getContext().getString(R.string.ads_select_product_id));
        skuStockTitleTv.setText(getContext().getString(R.string.ads_select_product_quantity));
        skuCurrentPriceTitleTv.setText(getContext().getString(R.string.ads_select_product_price));

        LinearLayout contentLl = findViewById(R.id.select_product_item_content);

        // The extra row is horizontal, wrap-content in size with a 5dp top margin, and is added
        // after the content layout's existing children.
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DisplayMetricsUtil.dpToPx(5);

        TextView viewsStringTv = new TextView(getContext());
        viewsStringTv.setText(getContext().getString(R.string.ads_select_product_views));
        viewsStringTv.setTextSize(12);
        viewsStringTv.setTextColor(Color.parseColor("#666666"));

        mProductViewsTv = new TextView(getContext());
        mProductViewsTv.setTextSize(12);
        mProductViewsTv.setTextColor(Color.parseColor("#222222"));

        linearLayout.addView(viewsStringTv);
        linearLayout.addView(mProductViewsTv);
        contentLl.addView(linearLayout, layoutParams);
    }

    @Override
    public void setData(int position, CommonSelectProductItemData commonSelectProductItemData) {
        // The superclass fills the common fields first; the null check after it only guards the
        // two ads-specific fields.
        super.setData(position, commonSelectProductItemData);
        if (commonSelectProductItemData == null)
            return;
        mProductViewsTv.setText(commonSelectProductItemData.views);
        // Overwrites the category value written by the superclass with the item ID, to match the
        // relabelled title.
        skuCategoryValueTv.setText(commonSelectProductItemData.id);
    }
}
