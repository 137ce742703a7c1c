/*
 * Carries a request to remove the background from one advisor product's image, holding the product
 * and the image URL. As a Consumable it can be marked handled so it is not acted on twice.
 */
package com.sc.lazada.addproduct.data.model;

import androidx.annotation.NonNull;

import com.global.seller.center.middleware.core.livedata.Consumable;

public class RemoveBackgroundEvent implements Consumable {
    private boolean mConsumed;
    @NonNull
    public final ProductAdvisor advisor;
    @NonNull
    public final String imageUrl;

    public RemoveBackgroundEvent(@NonNull ProductAdvisor advisor,@NonNull String imageUrl) {
        this.advisor=advisor;
        this.imageUrl=imageUrl;
    }

    @Override
    public boolean isConsumed() {
        return mConsumed;
    }

    @Override
    public void setConsumed() {
        // This flag only goes one way; nothing here resets it.
        mConsumed = true;
    }


}
