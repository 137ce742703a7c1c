package com.global.seller.center.foundation.login.main;

import java.util.List;

/** Receives the countries a seller can sign in to. */
public interface OnLoginCountryCallback {
    void onCountrySuccess(List<String> countryItemList);
}
