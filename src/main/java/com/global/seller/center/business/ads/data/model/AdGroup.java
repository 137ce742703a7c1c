/*
 * A selectable ad entity option. The numeric value is used to match the selection, and the label
 * doubles as its display title.
 */
package com.global.seller.center.business.ads.data.model;

import com.global.seller.center.business.ads.view.model.TitleProvider;

import java.io.Serializable;

public class AdGroup implements TitleProvider, Serializable {

    public long value;

    public String label;

    @Override
    public CharSequence getTitle() {
        return label;
    }
}
