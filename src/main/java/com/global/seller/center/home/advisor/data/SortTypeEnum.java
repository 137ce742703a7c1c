/*
 * Two sort orders whose values are localized display strings, read from resources once when the
 * enum class is first initialized.
 */
package com.global.seller.center.home.advisor.data;

import com.global.seller.center.home.HomeResources;
import com.microsoft.clarity.cj.EnvironmentHelper;

public enum SortTypeEnum {
    ASC(EnvironmentHelper.getContext().getString(HomeResources.StringRes.advisor_product_sort_type_ascending)),
    DSC(EnvironmentHelper.getContext().getString(HomeResources.StringRes.advisor_product_sort_type_descending));

    private String value;

    SortTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public static SortTypeEnum getTypeByValue(String value) {
        // Matches a display string back to its constant; null or any unmatched text gives ASC.
        if (ASC.getValue().equals(value)) {
            return ASC;
        } else if (DSC.getValue().equals(value)) {
            return DSC;
        }
        return ASC;
    }


}
