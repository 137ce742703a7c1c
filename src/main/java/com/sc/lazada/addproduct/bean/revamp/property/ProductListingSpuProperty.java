/*
 * Holds the product-level form fields: title, main images, descriptions, package contents, size
 * chart, video and highlights, with nested types for translatable values. obtainYtbVideoUrl reads
 * the video member's JSON and returns its link only for the YouTube type. PropertyLanguageValue is
 * one language entry of a translated value, and isEnglish picks out the English entry.
 */
package com.sc.lazada.addproduct.bean.revamp.property;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.mk.CountryLanguageHelper;
import com.sc.lazada.addproduct.bean.PlImageBean;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;

import java.io.Serializable;
import java.util.List;

public class ProductListingSpuProperty extends BaseProductProperty {
    public static final String VIDEO_TYPE_UPLOAD = "uploadVideo";
    public static final String VIDEO_TYPE_YOUTUBE = "youtubeLink";
    public static final String VIDEO_TYPE_MEDIA_CENTER = "mediaCenter";

    public String title;
    public List<PlImageBean> mainImageUrls; //spu图片
    public boolean mainImage;
    public PropertyDescription enDescription; //描述
    public ProductPropertyMember packageContent; // 商品包含
    public ProductPropertyMember size_chart;
    public ProductPropertyMember newVideo; // 产品视频
    public PropertyHighlight shortDescription;
    public ProductPropertyMember description; //描述
    public boolean supportDescEdit;


    /**
     * {"type":"youtubeLink","video":"v"} gives "v". The result is "" when there is no video value,
     * when the type differs, when the video field is empty, or when the JSON fails to parse.
     */
    public String obtainYtbVideoUrl() {
        if (newVideo != null && !TextUtils.isEmpty(newVideo.value)) {
            try {
                JSONObject obj = JSON.parseObject(newVideo.value);
                if (TextUtils.equals(VIDEO_TYPE_YOUTUBE, obj.getString("type")) && !TextUtils.isEmpty(obj.getString("video"))) {
                    return obj.getString("video");
                }
            } catch (Exception e) {
            }
        }
        return "";
    }

    /**
     * A highlight keeps its value as a list of per-language entries, while PropertyDescription
     * keeps a single string value.
     */
    public static class PropertyHighlight extends ProductPropertyMember {
        public String translateUrl; // 一键翻译的url
        public List<PropertyLanguageObj> languageList; // 一键翻译的languageList
        public List<PropertyLanguageValue> value;
        public boolean disableTranslate;
    }

    public static class PropertyLanguageObj implements Serializable {
        public String label;
        public String value;
    }

    public static class PropertyLanguageValue implements Serializable {
        public String key;
        public String label;
        public String value;

        /**
         * Matches on either of two tests. One is the key against the English locale tag built from
         * the current upper-case country code. The other is a label that is exactly "English".
         */
        public boolean isEnglish() {
            return TextUtils.equals(key, CountryLanguageHelper.getEnglishLocaleTag(CountryLanguageHelper.getCountryCodeUpperCase())) ||
                    TextUtils.equals("English", label);
        }
    }

    public static class PropertyDescription extends ProductPropertyMember {
        public String value;
        public String translateUrl; // 一键翻译的url
        public List<PropertyLanguageObj> languageList; // 一键翻译的languageList
        public boolean disableTranslate;
    }
}
