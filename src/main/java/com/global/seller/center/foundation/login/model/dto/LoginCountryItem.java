/*
 * Country entry extended with the language used by default for that country.
 */
package com.global.seller.center.foundation.login.model.dto;

import com.global.seller.center.middleware.core.country.CountryItem;

public class LoginCountryItem extends CountryItem {
    public String defaultLanguage;
}
