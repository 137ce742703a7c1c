/*
 * Serializable country entry for an area-code list, pairing a country name and dialling prefix
 * with an int flag value and a selection state.
 */
package com.global.seller.center.foundation.login.model.dto;

import java.io.Serializable;

public class AreaCodeItem implements Serializable {

    public int countryFlag;
    public String countryName;
    public String areaCode;
    public boolean selected;

    /**
     * No-argument constructor that leaves every field at its default, with selected false.
     */
    public AreaCodeItem() {
    }

    /**
     * Leaves selected at its default of false.
     */
    public AreaCodeItem(String countryName, String areaCode, int countryFlag) {
        this.countryName = countryName;
        this.areaCode = areaCode;
        this.countryFlag = countryFlag;
    }

    public AreaCodeItem(String countryName, String areaCode, int countryFlag, boolean selected) {
        this.countryName = countryName;
        this.areaCode = areaCode;
        this.countryFlag = countryFlag;
        this.selected = selected;
    }
}
