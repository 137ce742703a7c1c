package com.microsoft.clarity.km;

import com.global.seller.center.onboarding.api.bean.SsuImageBean;
import com.global.seller.center.onboarding.api.bean.UIEntity;

/** An event of the seller's profile and documents on the event bus, told apart by its type. */
public class SellerProfileEvent {
    private final int type;
    /** The document kind an upload is for. */
    public int documentType;
    /** The page the event comes from. */
    public String page;
    /** The field the event is for. */
    public String field;
    /** An uploaded document. */
    public SsuImageBean image;
    /** A chosen brand. */
    public UIEntity.Option brand;
    /** A chosen form entry. */
    public UIEntity entry;

    public SellerProfileEvent(int type) {
        this.type = type;
    }

    public SellerProfileEvent(int type, int documentType) {
        this.type = type;
        this.documentType = documentType;
    }

    public int getType() {
        return type;
    }
}
