package com.zalnotra.android.compat.homepagetools.viewpos;

/**
 * Told when the campaign icon's state must be checked again.
 */
public interface CampaignIconEventListener {
    void onIconStateNeedCheck();
}
