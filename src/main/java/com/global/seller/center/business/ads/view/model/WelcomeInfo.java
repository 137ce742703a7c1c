/*
 * Groups four form fields (email, name, identity and billing address) and flattens their keys and
 * entered values into one map.
 */
package com.global.seller.center.business.ads.view.model;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Map;

public class WelcomeInfo {

    @NonNull public final InfoItem email;
    @NonNull public final InfoItem name;
    @NonNull public final InfoItem identity;
    @NonNull public final InfoItem billingAddress;

    public WelcomeInfo(
            @NonNull InfoItem email,
            @NonNull InfoItem name,
            @NonNull InfoItem identity,
            @NonNull InfoItem billingAddress) {
        this.email = email;
        this.name = name;
        this.identity = identity;
        this.billingAddress = billingAddress;
    }

    @NonNull
    public Map<String, String> getExtra() {
        // Each call builds a new map. If two fields share a key, only the later field's value
        // remains; for example, identity would overwrite name.
        Map<String, String> map = new ArrayMap<>();
        map.put(email.key, email.value);
        map.put(name.key, name.value);
        map.put(identity.key, identity.value);
        map.put(billingAddress.key, billingAddress.value);
        return map;
    }

}
