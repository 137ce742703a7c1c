package com.zalnotra.android.compat.homepagetools.viewpos;

/**
 * Told when the home tab's icons or festival images change.
 */
public interface HomeTabEventListener {
    void updateIconAndText(String selectedIconUrl, String unselectedIconUrl);

    void updateFestivalImg(String bottomTabDefaultFestivalImg, String bottomTabFestivalImg);
}
