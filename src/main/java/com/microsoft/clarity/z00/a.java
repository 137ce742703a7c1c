package com.microsoft.clarity.z00;

import com.global.seller.center.filebroker.IFileBrokerModule;

/** The add-product module's uploads (product and variant images). */
public class a implements IFileBrokerModule {

    @Override
    public String getBizCode() {
        return "product";
    }
}
