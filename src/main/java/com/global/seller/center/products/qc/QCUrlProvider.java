package com.global.seller.center.products.qc;

import com.oblaren.sellercenter.R;

import appcontext.AppContextHolder;

/** The QC pages' web addresses, kept in strings_qc.xml (the first commit gives none). */
public class QCUrlProvider {

    public static String getPriceScamUrl() {
        return AppContextHolder.getContext().getString(R.string.global_products_qc_pricescam_url);
    }
}
