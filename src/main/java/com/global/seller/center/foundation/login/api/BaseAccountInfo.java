package com.global.seller.center.foundation.login.api;

/** A saved account as the login service hands it out. */
public interface BaseAccountInfo {
    String getLoginAccount();

    String getCountryName();

    String getLanguageName();
}
