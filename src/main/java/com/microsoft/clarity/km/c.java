package com.microsoft.clarity.km;

import com.global.seller.center.onboarding.api.bean.SsuImageBean;
import com.global.seller.center.onboarding.api.bean.UIEntity;

/** An event of the seller's profile and documents on the event bus, told apart by its type. */
public class c {
    private final int type;
    /** The document kind an upload is for. */
    public int c_2;
    /** The page the event comes from. */
    public String b;
    /** The field the event is for. */
    public String d_4;
    /** An uploaded document. */
    public SsuImageBean a_5;
    /** A chosen brand. */
    public UIEntity.Option a_7;
    /** A chosen form entry. */
    public UIEntity a_8;

    public c(int type) {
        this.type = type;
    }

    public c(int type, int documentType) {
        this.type = type;
        this.c_2 = documentType;
    }

    public int a() {
        return type;
    }
}
