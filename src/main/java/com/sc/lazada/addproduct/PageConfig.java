package com.sc.lazada.addproduct;

import com.microsoft.clarity.mk.CountryLanguageHelper;

/** Settings the add-product pages share: the language they ask the server in and the page name they report. */
public class PageConfig {

    public static String getPageName() {
        return "Page_Product_Rich_Editor";
    }

    /** The locale tag of the app's language and the seller's country, such as "en_SG". */
    public static String getLanguage() {
        return CountryLanguageHelper.getLocaleTag(CountryLanguageHelper.getLanguageCode());
    }

    /** Starts the camera on a new file and returns its path (CameraUtils.capturePhoto). */
    public static String takePhoto(android.app.Activity activity, int requestCode) {
        return CameraUtils.capturePhoto(activity, requestCode);
    }
}
