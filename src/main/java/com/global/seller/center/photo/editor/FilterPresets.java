package com.global.seller.center.photo.editor;

import com.seu.magicfilter.filter.helper.MagicFilterType;

/** The filters the editor offers, in the order shown; the first is no filter. */
public final class FilterPresets {
    public static final MagicFilterType[] DEFAULT = {
            MagicFilterType.NONE, MagicFilterType.WARM, MagicFilterType.COOL, MagicFilterType.ANTIQUE, MagicFilterType.CALM
    };
}
