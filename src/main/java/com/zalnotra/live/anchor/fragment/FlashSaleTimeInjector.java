/*
 * Fills a product row's start-time text view and promotion price views according to the kind of
 * sale the item is in. Campaign items show their promotion title and price, plus the campaign
 * start time when the campaign is a flash sale. Plain flash-sale items show an icon and the start
 * time and hide the promotion views. Other items hide all three views. Times use the date format
 * shared by the parent ProductItemInjector.
 */
package com.zalnotra.live.anchor.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.slimadapter.viewinjector.IViewInjector;
import com.sc.lazada.R;

import java.util.Date;

public class FlashSaleTimeInjector implements IViewInjector.Action<TextView> {

    public final ProductItemInjector parent;
    public final ProductItem item;
    public final IViewInjector injector;

    public FlashSaleTimeInjector(ProductItemInjector parent, ProductItem item, IViewInjector injector) {
        this.parent = parent;
        this.item = item;
        this.injector = injector;
    }

    @Override
    public void action(TextView textView) {
        if (item.isCampaignProduct()) {
            if (item.isCompainFlashSale()) {
                try {
                    SpannableString stringBuffer = new SpannableString(parent.dateFormat.format(new Date(item.campaignProduct.campaignStartTime)));
                    textView.setText(stringBuffer);
                    textView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            } else {
                textView.setVisibility(View.GONE);
            }
            // Runs for both campaign branches, so campaign rows always show the campaign type as
            // the promotion title, with the formatted promotion price.
            injector.visible(R.id.promotionPriceTitle).visible(R.id.promotionPriceTextView)
                    .text(R.id.promotionPriceTitle, item.campaignProduct.campaignType())
                    .text(R.id.promotionPriceTextView, item.getPromotionPriceFormatted());
        } else if (item.isFlashSale()) {
            try {
                // In the span below, indices 0 to 5 cover exactly the five letters of "Flash", so
                // the two spaces stay as a gap between the icon and the time.
                Spannable spannable = new SpannableString("Flash  " + parent.dateFormat.format(new Date(item
                        .flashSaleInfo.activityStartTime)));
                // The "Flash" prefix is drawn as the flash-sale label icon
                spannable.setSpan(new ImageSpan(parent.fragment.getActivity(), R.drawable.icon_flash_sale_label, ImageSpan.ALIGN_BOTTOM), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannable);
                textView.setVisibility(View.VISIBLE);
                // This sits inside the try, so if building the span throws, the promotion views
                // keep their earlier visibility.
                injector.gone(R.id.promotionPriceTitle).gone(R.id.promotionPriceTextView);
            } catch (Exception e) {
            }
        } else {
            injector.gone(R.id.promotionPriceTitle).gone(R.id.promotionPriceTextView).gone(R.id.flashSaleStartTimeTextView);
        }
    }
}
