package com.zalnotra.live.anchor.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnotra.live.anchor.model.ProductItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A product's flash sale state: "Flash sale" while it runs, its start time before; empty without
 * one.
 */
public class FlashSaleStateView extends AppCompatTextView {

    public FlashSaleStateView(Context context) {
        super(context);
    }

    public FlashSaleStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateFlashSaleInfo(ProductItem.FlashSaleInfo info) {
        if (info == null) {
            setText(null);
        } else if (info.activityStartTime > System.currentTimeMillis()) {
            setText(getContext().getString(com.sc.lazada.R.string.lazlive_flash_sale_starts,
                    new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(info.activityStartTime))));
        } else {
            setText(com.sc.lazada.R.string.lazlive_flash_sale);
        }
    }
}
