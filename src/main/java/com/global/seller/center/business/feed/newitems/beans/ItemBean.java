/*
 * Serializable bean carrying one item's display data as plain strings: identifiers, rating, review
 * count, feed status, title, raw and formatted price and discount price, image URL and creation
 * time. Callers fill it through setters and read it through getters, with no validation or
 * conversion. Identity rests on itemId alone, so beans sharing a non-null itemId count as one
 * entry in hash-based collections.
 */
package com.global.seller.center.business.feed.newitems.beans;

import java.io.Serializable;

public class ItemBean implements Serializable {

    private String itemId;

    private String skuId;

    private String rating;

    private String reviews;

    private String feedStatus;

    private String title;

    private String price;

    private String priceFormatted;

    private String discountPrice;

    private String discountPriceFormatted;

    private String imageUrl;

    private String createdTime;

    public String getItemId() {
        return itemId;
    }

    /**
     * itemId is the key for equals and hashCode, so changing it while the bean sits in a HashSet
     * or HashMap leaves it unreachable there.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getReviews() {
        return reviews;
    }

    public void setReviews(String reviews) {
        this.reviews = reviews;
    }

    public String getFeedStatus() {
        return feedStatus;
    }

    public void setFeedStatus(String feedStatus) {
        this.feedStatus = feedStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPriceFormatted() {
        return priceFormatted;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceFormatted(String priceFormatted) {
        this.priceFormatted = priceFormatted;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDiscountPriceFormatted() {
        return discountPriceFormatted;
    }

    public void setDiscountPriceFormatted(String discountPriceFormatted) {
        this.discountPriceFormatted = discountPriceFormatted;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof ItemBean) {
            // Beans with the same non-null itemId are equal whatever their other fields hold, so
            // two beans differing only in skuId or price compare equal.
            if (itemId != null && itemId.equals(((ItemBean) obj).itemId)) {
                return true;
            }
        }
        // Reached for a null or differing itemId or a non-ItemBean argument; Object.equals then
        // matches only the same instance, so a bean with null itemId equals only itself.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // A null itemId hashes to 0; otherwise this is the String hash, so beans that are equal by
        // itemId always share a hash.
        return itemId == null ? 0 : itemId.hashCode();
    }
}
