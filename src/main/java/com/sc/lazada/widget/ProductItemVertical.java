/*
 * Vertical product card whose views are looked up once in the constructor and kept in fields.
 * initData fills title, image, prices and a discount percentage from an ItemBean. initViewType
 * then tunes sizes, margins and which price views show for the screen section the card appears in.
 * The layout casts in initViewType expect these views to sit in LinearLayout parents.
 */
package com.sc.lazada.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.microsoft.clarity.nl.b;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.sc.lazada.bean.ItemBean;
import com.sc.lazada.storebuilder.R;

import java.text.NumberFormat;

public class ProductItemVertical extends FrameLayout {
    private ImageView cover;
    private TextView title;
    private TextView discountPrice;
    private TextView oldPrice;
    /**
     * Regular price without strike-through; only THREE_COLUMN_PRODUCT sets it VISIBLE in this
     * class.
     */
    private TextView oldPriceStock;
    private TextView discount;


    public ProductItemVertical(Context context) {
        this(context, null);
    }

    public void initData(ItemBean data) {
        b.b(cover, data.getImageUrl(), 1.0f);
        title.setText(data.getTitle());
        // Falls back to the formatted regular price when no discounted one is given.
        discountPrice.setText(!TextUtils.isEmpty(data.getDiscountPriceFormatted()) ? data.getDiscountPriceFormatted() : data.getPriceFormatted());

        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice.setText(data.getPriceFormatted());

        oldPriceStock.setText(data.getPriceFormatted());
        if (!TextUtils.isEmpty(data.getPrice())) {
            // Fraction off: price 100 and discount 66.67 give about 0.3333. With no discount price
            // both operands are price, giving 0.
            float diff = (Float.parseFloat(data.getPrice()) - Float.parseFloat(!TextUtils.isEmpty(data.getDiscountPrice()) ? data.getDiscountPrice() : data.getPrice())) / Float.parseFloat(data.getPrice());
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            // Keeps at most two decimals and formats in the default locale, so 0.3333 shows as
            // "-33.33%", unlike the whole-number percent in ProductItemHorizontal.
            String result = numberFormat.format(diff * 100.0f);
            discount.setText("-" + result + "%");
        } else {
            // An empty price hides the badge instead of parsing.
            discount.setVisibility(GONE);
        }

    }

    /**
     * Each type edits margins in dp through dpToPx; a type not listed here, or null, leaves the
     * layout as inflated.
     */
    public void initViewType(ProductItemVerticalType type) {
        if (type == ProductItemVerticalType.PRODUCT_HIGHLIGHT) {
            LinearLayout.LayoutParams top = (LinearLayout.LayoutParams) title.getLayoutParams();
            top.topMargin = DisplayMetricsUtil.dpToPx(12.6f);
            title.setLayoutParams(top);

            LinearLayout.LayoutParams top1 = (LinearLayout.LayoutParams) discountPrice.getLayoutParams();
            top1.topMargin = DisplayMetricsUtil.dpToPx(6);
            discountPrice.setLayoutParams(top1);
            // setTextSize with a float uses scaled pixels, so this is 16.8 sp.
            discountPrice.setTextSize(16.8f);
        } else if (type == ProductItemVerticalType.THREE_COLUMN_PRODUCT) {
            // Sizes the cover to 106 dp square and swaps the struck-through price and discount for
            // the plain price.
            LinearLayout.LayoutParams coverParam = (LinearLayout.LayoutParams) cover.getLayoutParams();
            coverParam.width = DisplayMetricsUtil.dpToPx(106.0f);
            coverParam.height = DisplayMetricsUtil.dpToPx(106.0f);


            title.setVisibility(GONE);
            oldPriceStock.setVisibility(VISIBLE);
            oldPrice.setVisibility(GONE);
            discount.setVisibility(GONE);
        } else if (type == ProductItemVerticalType.SMART_PRODUCT_LIST) {
            LinearLayout.LayoutParams top = (LinearLayout.LayoutParams) title.getLayoutParams();
            top.topMargin = DisplayMetricsUtil.dpToPx(3.4f);
            title.setLayoutParams(top);

            LinearLayout.LayoutParams top1 = (LinearLayout.LayoutParams) discountPrice.getLayoutParams();
            top1.topMargin = DisplayMetricsUtil.dpToPx(6);
            discountPrice.setLayoutParams(top1);
            discountPrice.setTextSize(16.8f);
        } else if (type == ProductItemVerticalType.JUST_FOR_YOU) {
            // Gives a larger 161 dp square cover with a 15 dp gap above the title.
            LinearLayout.LayoutParams coverParam = (LinearLayout.LayoutParams) cover.getLayoutParams();
            coverParam.width = DisplayMetricsUtil.dpToPx(161.0f);
            coverParam.height = DisplayMetricsUtil.dpToPx(161.0f);

            LinearLayout.LayoutParams top = (LinearLayout.LayoutParams) title.getLayoutParams();
            top.topMargin = DisplayMetricsUtil.dpToPx(15.0f);
            title.setLayoutParams(top);
        }
    }

    public ProductItemVertical(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ProductItemVertical(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.item_product_vertical, this, true);
        cover = findViewById(R.id.iv_cover);
        title = findViewById(R.id.tv_title);
        discountPrice = findViewById(R.id.tv_cur_price);
        oldPrice = findViewById(R.id.tv_old_price);
        oldPriceStock = findViewById(R.id.tv_old_price_stock);
        discount = findViewById(R.id.tv_discount);

    }

    public enum ProductItemVerticalType {
        PRODUCT_HIGHLIGHT,
        THREE_COLUMN_PRODUCT,
        SMART_PRODUCT_LIST,
        JUST_FOR_YOU;
    }
}
