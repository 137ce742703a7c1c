/*
 * Spinner adapter for Filter items that uses one layout for the selected view and another for the
 * dropdown, filling text1 in each from the item's toString.
 */
package com.global.seller.center.business.cashback.view.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.global.seller.center.business.cashback.view.model.Filter;
import com.sc.lazada.R;

import java.util.List;

public class FilterArrayAdapter extends ArrayAdapter<Filter> {

    public FilterArrayAdapter(@NonNull Context context, @NonNull List<Filter> items) {
        super(
                context,
                R.layout.cashback_layout_filter_spinner_item,
                android.R.id.text1,
                items
        );

        setDropDownViewResource(R.layout.cashback_layout_filter_spinner_dropdown_item);
    }
}
