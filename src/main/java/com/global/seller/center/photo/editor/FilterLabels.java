package com.global.seller.center.photo.editor;

import com.seu.magicfilter.filter.helper.MagicFilterType;

/** A filter's name as shown under its thumbnail ("WARM" -> "Warm"). */
public final class FilterLabels {

    public static String getLabel(MagicFilterType type) {
        String name = type.name();
        return name.charAt(0) + name.substring(1).toLowerCase();
    }
}
