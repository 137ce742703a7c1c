/*
 * Horizontal product card that inflates its layout on construction and fills it from an ItemBean
 * in initData. initData looks its views up by id on each call. It shows the discount price when
 * present and the regular price otherwise, strikes through the regular price, and shows a
 * whole-number discount percentage.
 */
package com.sc.lazada.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.microsoft.clarity.nl.b;
import com.sc.lazada.bean.ItemBean;
import com.sc.lazada.storebuilder.R;

public class ProductItemHorizontal extends FrameLayout {

    public ProductItemHorizontal(Context context) {
        this(context, null);
    }

    public void initData(ItemBean data) {
        ImageView cover = findViewById(R.id.iv_cover);
        TextView title = findViewById(R.id.tv_title);
        TextView discountPrice = findViewById(R.id.tv_cur_price);
        TextView oldPrice = findViewById(R.id.tv_old_price);
        TextView discount = findViewById(R.id.tv_discount);

        b.b(cover, data.getImageUrl(), 1.0f);
        title.setText(data.getTitle());
        discountPrice.setText(!TextUtils.isEmpty(data.getDiscountPriceFormatted()) ? data.getDiscountPriceFormatted() : data.getPriceFormatted());

        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice.setText(data.getPriceFormatted());
        if (!TextUtils.isEmpty(data.getPrice())) {
            // Percent off is (price - discountPrice) / price * 100, cut toward zero by the int
            // cast: 100 and 80 give "-20%", and 3 and 2 give "-33%". With no discount price it
            // uses price and shows "-0%". A non-numeric price makes parseFloat throw.
            discount.setText("-" + (int) ((Float.parseFloat(data.getPrice()) - Float.parseFloat(!TextUtils.isEmpty(data.getDiscountPrice()) ? data.getDiscountPrice() : data.getPrice())) / Float.parseFloat(data.getPrice()) * 100) + "%");
        } else {
            discount.setVisibility(GONE);
        }

    }

    public ProductItemHorizontal(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ProductItemHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.item_product_horizontal, this, true);
    }


}
