/*
 * Serializable data holder for one country: names, phone code, three fixed language slots with
 * codes, extra language lists, two int flag values and a selection flag, all as public fields.
 */
package com.global.seller.center.middleware.core.country;

import java.io.Serializable;
import java.util.List;

public class CountryItem implements Serializable {
    public String countryName;
    public String countryDisplayName;
    public String phoneCode;
    public String language1;
    public String language2;
    public String language0;

    public String language0Code;
    public String language1Code;
    public String language2Code;
    public List<String> extraLanguage;
    public List<String> extraLanguageCode;
    public int roundFlag;
    public int flagId;
    public boolean isChecked;

}
