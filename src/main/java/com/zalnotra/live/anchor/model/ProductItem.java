package com.zalnotra.live.anchor.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;

/**
 * A product of the shop that a live can show, with its prices and any campaign or flash sale it
 * is in. selected marks one already in the live (it can't be picked again). Parcelled as its JSON;
 * two items are the same product when their auctionId is.
 */
public class ProductItem implements Parcelable {
    public long auctionId;
    public String title;
    public String picUrl;
    public String originPrice;
    public String promotionPrice;
    public boolean selected;
    public CampaignProduct campaignProduct;
    public FlashSaleInfo flashSaleInfo;
    public String discountPriceFormatted;

    /** The product a shown-product message of a live room names. */
    public static ProductItem fromShareGood(TBLiveMessage.ShareGood good) {
        ProductItem item = new ProductItem();
        item.auctionId = good.itemId;
        item.title = good.itemName;
        item.picUrl = good.itemPic;
        item.discountPriceFormatted = good.itemPrice;
        return item;
    }

    /** The title, after the flash sale's label when the product is in one. */
    public String getTitle(Context context) {
        return isFlashSale() ? context.getString(com.sc.lazada.R.string.lazlive_flash_sale) + " " + title : title;
    }

    public static class CampaignProduct {
        public long campaignStartTime;
        public String type;
        public boolean flashSale;

        public String campaignType() {
            return type;
        }
    }

    public static class FlashSaleInfo {
        public long activityStartTime;
        public String itemPriceFormatted;
        public String itemDiscountPriceFormatted;
        public int itemTotalStock;
        public int itemSoldCnt;
    }

    public String getImageUrl() {
        return picUrl;
    }

    public String getOriginPriceFormatted() {
        return originPrice;
    }

    public String getPromotionPriceFormatted() {
        return promotionPrice;
    }

    public boolean isCampaignProduct() {
        return campaignProduct != null;
    }

    public boolean isCompainFlashSale() {
        return campaignProduct != null && campaignProduct.flashSale;
    }

    public boolean isFlashSale() {
        return flashSaleInfo != null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProductItem && ((ProductItem) o).auctionId == auctionId;
    }

    @Override
    public int hashCode() {
        return (int) (auctionId ^ (auctionId >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<ProductItem> CREATOR = new Creator<ProductItem>() {
        @Override
        public ProductItem createFromParcel(Parcel source) {
            return JSON.parseObject(source.readString(), ProductItem.class);
        }

        @Override
        public ProductItem[] newArray(int size) {
            return new ProductItem[size];
        }
    };
}
