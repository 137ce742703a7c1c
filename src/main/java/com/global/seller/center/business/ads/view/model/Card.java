package com.global.seller.center.business.ads.view.model;

/** A card of the auto top-up page: its icon, title and description, as resource ids. */
public class Card {
    public final int iconRes;
    public final int titleRes;
    public final int descRes;

    public Card(int iconRes, int titleRes, int descRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descRes = descRes;
    }
}
