package com.microsoft.clarity.bv;

import android.content.Context;
import android.view.View;

import com.sc.lazada.R;

/**
 * The live lists' load-more state views, with the live screens' texts.
 */
public class a extends com.microsoft.clarity.mv.b {

    public a(Context context) {
        super(context);
    }

    @Override
    public View c() {
        return g(context.getString(R.string.lazlive_load_more_loading));
    }

    @Override
    public View e() {
        return g(context.getString(R.string.lazlive_load_more_no_more));
    }

    @Override
    public View b() {
        return g(context.getString(R.string.lazlive_load_more_error));
    }
}
