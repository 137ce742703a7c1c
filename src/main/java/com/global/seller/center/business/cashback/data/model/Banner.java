/*
 * Holds one banner's image and link. getImageUrl looks up the locale's language code in
 * imageLocalUrls and falls back to imageUrl when the map is null or empty, or has no non-empty
 * entry for that language.
 */
package com.global.seller.center.business.cashback.data.model;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import java.util.Locale;

/**
 *  Banner type
 */

public class Banner {
    /**
     *  Banner 图片地址
     */
    public String imageUrl;

    /**
     *  Banner 链接地址
     */
    public String linkUrl;

    public ArrayMap<String, String> imageLocalUrls;

    public String getImageUrl(Locale locale) {
        if (imageLocalUrls == null || imageLocalUrls.isEmpty()) {
            return imageUrl;
        }
        String lang = locale.getLanguage();
        String url = imageLocalUrls.get(lang);
        return TextUtils.isEmpty(url) ? imageUrl : url;
    }
}
