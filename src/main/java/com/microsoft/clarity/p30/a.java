package com.microsoft.clarity.p30;

import com.global.seller.center.filebroker.IFileBrokerModule;

/** The order module's uploads (return photos, evidence, shipment proofs). */
public class a implements IFileBrokerModule {

    @Override
    public String getBizCode() {
        return "order";
    }
}
