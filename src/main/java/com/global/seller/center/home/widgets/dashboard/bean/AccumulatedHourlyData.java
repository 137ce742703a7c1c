/*
 * Serializable bean holding eight metric series, each a list of strings, read and written only
 * through plain getter and setter pairs. The setters store the caller's list reference directly,
 * so later changes to that list show through the getters. Nothing here checks that the lists have
 * equal length, are non-null or hold numeric text.
 */
package com.global.seller.center.home.widgets.dashboard.bean;

import java.io.Serializable;
import java.util.List;

public class AccumulatedHourlyData implements Serializable {
    /**
     * Fields are package-private, so code in the same package can assign them directly and bypass
     * the setters. Entries stay strings exactly as supplied.
     */
    List<String> averageOrderPrice;
    List<String> collectableVouchers;
    List<String> orders;
    List<String> pageViews;
    List<String> paymentConversionRate;
    List<String> purchasedBuyers;
    List<String> revenue;
    List<String> visitors;

    public List<String> getAverageOrderPrice() {
        return averageOrderPrice;
    }

    public List<String> getCollectableVouchers() {
        return collectableVouchers;
    }

    public List<String> getOrders() {
        return orders;
    }

    public List<String> getPageViews() {
        return pageViews;
    }

    public List<String> getPaymentConversionRate() {
        return paymentConversionRate;
    }

    public List<String> getPurchasedBuyers() {
        return purchasedBuyers;
    }

    public List<String> getRevenue() {
        return revenue;
    }

    public List<String> getVisitors() {
        return visitors;
    }

    /**
     * Each setter stores the reference without copying; a null is kept as-is and returned by the
     * matching getter.
     */
    public void setAverageOrderPrice(List<String> averageOrderPrice) {
        this.averageOrderPrice = averageOrderPrice;
    }

    public void setCollectableVouchers(List<String> collectableVouchers) {
        this.collectableVouchers = collectableVouchers;
    }

    public void setOrders(List<String> orders) {
        this.orders = orders;
    }

    public void setPageViews(List<String> pageViews) {
        this.pageViews = pageViews;
    }

    public void setPaymentConversionRate(List<String> paymentConversionRate) {
        this.paymentConversionRate = paymentConversionRate;
    }

    public void setPurchasedBuyers(List<String> purchasedBuyers) {
        this.purchasedBuyers = purchasedBuyers;
    }

    public void setRevenue(List<String> revenue) {
        this.revenue = revenue;
    }

    public void setVisitors(List<String> visitors) {
        this.visitors = visitors;
    }
}
