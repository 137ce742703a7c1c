package com.global.seller.center.business.cashback.data.model.resp;

import android.text.TextUtils;

import com.global.seller.center.business.cashback.data.model.Banner;
import com.microsoft.clarity.mk.CountryLanguageHelper;

import java.util.ArrayList;
import java.util.List;

public class BannerResp {
    /**
     * all country
     */
    public List<Banner> banners;
    /**
     * bangladesh
     */
    public List<Banner> bd;
    /**
     * Sri Lanka
     */
    public List<Banner> lk;
    /**
     * myanmar
     */
    public List<Banner> mm;
    /**
     * Nepal
     */
    public List<Banner> np;
    /**
     * pakistan
     */
    public List<Banner> pk;

    /**
     * Chooses the list for the country code from CountryLanguageHelper.getCountryCode(). An empty or unknown code falls back to
     * banners. Never returns null: if banners is absent, an empty list is created and kept on the
     * field.
     */
    public List<Banner> getBanner() {
        if (banners == null) {
            banners = new ArrayList<>();
        }
        String code = CountryLanguageHelper.getCountryCode();
        if (TextUtils.isEmpty(code)) return banners;
        List<Banner> local = null;
        switch (code) {
            case "bd":
                local = bd;
                break;
            case "lk":
                local = lk;
                break;
            case "mm":
                local = mm;
                break;
            case "np":
                local = np;
                break;
            case "pk":
                local = pk;
                break;
            default:
                local = banners;
                break;
        }
        // Only a null country list falls back. An empty one is returned as is.
        if (local == null) {
            local = banners;
        }
        return local;
    }
}
