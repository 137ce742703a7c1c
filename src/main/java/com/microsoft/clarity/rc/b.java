package com.microsoft.clarity.rc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.seller.center.foundation.login.R;
import com.global.seller.center.middleware.core.country.CountryItem;
import com.global.seller.center.middleware.ui.view.recycler.IRecyclerItemCallback;

/** A country row: flag, name and a mark on the chosen one; a tap reports the row's position. */
public class b extends com.microsoft.clarity.zl.a {
    private final Context context;
    private final IRecyclerItemCallback callback;
    private View view;
    private int position;

    public b(Context context, IRecyclerItemCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(R.layout.login_item_country_select, parent, false);
        view.setOnClickListener(v -> callback.invalidate(position));
        return view;
    }

    @Override
    public void bind(Object item, int position) {
        this.position = position;
        CountryItem country = (CountryItem) item;
        ((ImageView) view.findViewById(R.id.country_img)).setImageResource(country.flagId);
        ((TextView) view.findViewById(R.id.country_text)).setText(country.countryDisplayName != null ? country.countryDisplayName : country.countryName);
        view.findViewById(R.id.country_select).setVisibility(country.isChecked ? View.VISIBLE : View.INVISIBLE);
    }
}
